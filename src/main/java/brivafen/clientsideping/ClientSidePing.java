/*
 * Logs a single info message under the mod's identifier when the common initializer runs, and
 * holds no other state.
 */
package brivafen.clientsideping;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientSidePing implements ModInitializer {
	public static final String MOD_ID = "client-side-ping";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Client Side Ping mod initialized!");
	}
}
