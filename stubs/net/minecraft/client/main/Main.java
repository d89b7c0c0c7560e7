// Stand-in for the game: loads the mod and runs chat lines from standard input.
package net.minecraft.client.main;

import java.util.LinkedHashMap;
import java.util.Scanner;
import java.util.UUID;

import brivafen.clientsideping.ClientSidePing;
import brivafen.clientsideping.ClientSidePingClient;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_640;
import net.minecraft.class_746;

public class Main implements FabricClientCommandSource {
	public static void main(String[] args) {
		new ClientSidePing().onInitialize();
		new ClientSidePingClient().onInitializeClient();
		CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
		ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null));

		// Unlike the game's launcher, which reads named options, the arguments here are your name,
		// two connection values, then name and latency pairs.
		class_310.method_1551().field_1724 = args.length > 0 ? new class_746(UUID.nameUUIDFromBytes(args[0].getBytes())) : null;
		LinkedHashMap<UUID, class_640> players = new LinkedHashMap<>();
		for (int i = 3; i < args.length; i += 2) {
			players.put(UUID.nameUUIDFromBytes(args[i].getBytes()), new class_640(new GameProfile(args[i]), Integer.parseInt(args[i + 1])));
		}
		class_310.method_1551().networkHandler = args.length > 2 ? new class_634(players, new class_2535(Float.parseFloat(args[1]), Float.parseFloat(args[2]))) : null;

		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String line = input.nextLine();
			if (line.endsWith("\t")) {
				System.out.println(dispatcher.getCompletionSuggestions(line.replace("\t", ""), new Main()));
			} else {
				dispatcher.execute(line, new Main());
			}
		}
	}

	public void sendFeedback(class_2561 message) {
		System.out.println(message.getString());
	}

	public void sendError(class_2561 message) {
		System.out.println("Error: " + message.getString());
	}
}
