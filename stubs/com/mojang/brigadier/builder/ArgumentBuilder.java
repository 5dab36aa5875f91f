// Stand-in for Brigadier's ArgumentBuilder, which here is also the node it builds.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
	private Command<S> command;

	protected abstract T getThis();

	// Whether a word fits this node; an argument node stores its parsed value.
	protected abstract boolean accepts(String word, Map<String, Object> arguments);

	public T then(ArgumentBuilder<S, ?> child) {
		this.children.add(child);
		return this.getThis();
	}

	public T executes(Command<S> command) {
		this.command = command;
		return this.getThis();
	}

	public Command<S> getCommand() {
		return this.command;
	}

	/** The child that the word walks to, or null. */
	public ArgumentBuilder<S, ?> child(String word, Map<String, Object> arguments) {
		for (ArgumentBuilder<S, ?> child : this.children) {
			if (child.accepts(word, arguments)) {
				return child;
			}
		}
		return null;
	}
}
