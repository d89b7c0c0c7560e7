/*
 * Registers a client-side /ping command that reports a round-trip time in milliseconds, either for
 * the caller or for a named entry in the list from method_2880. The registration callback also
 * builds a suggestion provider that offers names from that same list. Each execution path returns
 * 0 after sending an error and 1 after sending feedback. A result of 0 ms is shown as still
 * calculating rather than as a number.
 */
package brivafen.clientsideping;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_640;

@Environment(EnvType.CLIENT)
public class ClientSidePingClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
			// Create player suggestion provider
			SuggestionProvider<FabricClientCommandSource> playerSuggestions = (context, builder) -> {
				class_310 client = class_310.method_1551();
				class_634 connection = client.method_1562();
				// When method_1562 yields null, nothing is suggested, but the future is still
				// built and returned.
				if (connection != null) {
					for (class_640 playerInfo : connection.method_2880()) {
						String name = playerInfo.method_2966().getName();
						// Both sides are lowercased, so typing "st" suggests "Steve", and an empty
						// remainder matches every name.
						if (name.toLowerCase().startsWith(builder.getRemaining().toLowerCase())) {
							builder.suggest(name);
						}
					}
				}
				return builder.buildFuture();
			};

			// Create /ping command with optional player argument
			dispatcher.register(
				ClientCommandManager.literal("ping")
					.executes(context -> executePingSelf(context))
					.then(ClientCommandManager.argument("player", StringArgumentType.word())
						.suggests(playerSuggestions)
						.executes(context -> {
							String playerName = StringArgumentType.getString(context, "player");
							return executePingPlayer(context, playerName);
						}))
			);
		});
	}

	private int executePingSelf(CommandContext<FabricClientCommandSource> context) {
		class_310 client = class_310.method_1551();
		
		if (client.field_1724 == null) {
			context.getSource().sendError(class_2561.method_43470("You are not in a world!"));
			return 0;
		}

		class_634 connection = client.method_1562();
		if (connection == null) {
			context.getSource().sendError(class_2561.method_43470("No connection to server!"));
			return 0;
		}
		
		class_640 playerInfo = connection.method_2871(client.field_1724.method_5667());
		if (playerInfo == null) {
			context.getSource().sendError(class_2561.method_43470("Could not retrieve your player info!"));
			return 0;
		}

		// The value from getPingFromConnection is preferred, and method_2959 is consulted only
		// when that value is 0. If both are 0, the command still succeeds with a placeholder
		// message.
		int ping = getPingFromConnection(connection);
		// Fallback to playerInfo.method_2959() if connection returns 0
		if (ping == 0) {
			ping = playerInfo.method_2959();
		}
		
		if (ping == 0) {
			context.getSource().sendFeedback(class_2561.method_43470("Your ping: Calculating... (try again in a moment)"));
		} else {
			context.getSource().sendFeedback(class_2561.method_43470("Your ping: " + ping + "ms"));
		}

		return 1;
	}

	private int executePingPlayer(CommandContext<FabricClientCommandSource> context, String playerName) {
		class_310 client = class_310.method_1551();
		
		if (client.field_1724 == null) {
			context.getSource().sendError(class_2561.method_43470("You are not in a world!"));
			return 0;
		}

		class_634 connection = client.method_1562();
		if (connection == null) {
			context.getSource().sendError(class_2561.method_43470("No connection to server!"));
			return 0;
		}

		// Find the player by name
		class_640 targetPlayer = null;
		// The first case-insensitive match wins, and the feedback below echoes the typed name
		// rather than the stored one.
		for (class_640 playerInfo : connection.method_2880()) {
			if (playerInfo.method_2966().getName().equalsIgnoreCase(playerName)) {
				targetPlayer = playerInfo;
				break;
			}
		}

		if (targetPlayer == null) {
			context.getSource().sendError(class_2561.method_43470("Player '" + playerName + "' not found!"));
			return 0;
		}

		// Unlike executePingSelf, this path tries no timing from method_48296 and uses only
		// method_2959.
		int ping = targetPlayer.method_2959();
		if (ping == 0) {
			context.getSource().sendFeedback(class_2561.method_43470(playerName + "'s ping: Calculating... (try again in a moment)"));
		} else {
			context.getSource().sendFeedback(class_2561.method_43470(playerName + "'s ping: " + ping + "ms"));
		}

		return 1;
	}
	
	/**
	 * Returns a round-trip estimate built from the two float averages of the object from
	 * method_48296. It returns 0 when that object is null, when the estimate falls outside 1 to
	 * 9999 ms, or when any exception is thrown.
	 */
	private int getPingFromConnection(class_634 packetListener) {
		try {
			// Get the connection from the network handler
			class_2535 connection = packetListener.method_48296();
			if (connection == null) {
				return 0;
			}
			
			float avgSendTime = connection.method_10745();
			float avgReceiveTime = connection.method_10762();
			
			// The two averages are summed and scaled by 1000 before rounding: 0.020 and 0.015 give
			// 35, while 0.0004 and 0.0 round to 0 and are rejected below.
			int rtt = Math.round((avgSendTime + avgReceiveTime) * 1000.0f);
			
			// Sanity check
			if (rtt > 0 && rtt < 10000) {
				return rtt;
			}
			
			return 0;
		} catch (Exception e) {
			return 0;
		}
	}
}
