// Stand-in for brigadier's command dispatcher.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class CommandDispatcher<S> {
	private final HashMap<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		commands.put(command.name, command);
	}

	public int execute(String line, S source) {
		String[] words = line.split(" ");
		LiteralArgumentBuilder<S> command = commands.get(words[0]);
		// An unknown command throws NullPointerException here, not brigadier's
		// CommandSyntaxException, and only the last word becomes the argument.
		return (words.length > 1 ? command.argument : command).command.applyAsInt(new CommandContext<>(source, words[words.length - 1]));
	}

	public List<String> getCompletionSuggestions(String line, S source) {
		String[] words = line.split(" ", -1);
		return commands.get(words[0]).argument.suggestions.getSuggestions(new CommandContext<>(source, null), new SuggestionsBuilder(words[words.length - 1], new ArrayList<>())).join();
	}
}
