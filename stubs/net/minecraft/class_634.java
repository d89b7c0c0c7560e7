// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

public record class_634(Map<UUID, class_640> players, class_2535 method_48296) {
	public Collection<class_640> method_2880() {
		return players.values();
	}

	public class_640 method_2871(UUID id) {
		return players.get(id);
	}
}
