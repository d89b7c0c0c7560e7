// Stand-in for brigadier's builders: one class serves the command word and its argument.
package com.mojang.brigadier.builder;

import java.util.function.ToIntFunction;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

public class LiteralArgumentBuilder<S> {
	public final String name;
	public ToIntFunction<CommandContext<S>> command;
	public LiteralArgumentBuilder<S> argument;
	public SuggestionProvider<S> suggestions;

	public LiteralArgumentBuilder(String name) {
		this.name = name;
	}

	public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> action) {
		command = action;
		return this;
	}

	/**
	 * Keeps only the last child, unlike brigadier, which adds each child to the node.
	 */
	public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
		argument = child;
		return this;
	}

	public LiteralArgumentBuilder<S> suggests(SuggestionProvider<S> provider) {
		suggestions = provider;
		return this;
	}
}
