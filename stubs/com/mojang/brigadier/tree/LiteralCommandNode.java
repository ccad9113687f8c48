// Stand-in for Brigadier's LiteralCommandNode: one word of a command tree.
package com.mojang.brigadier.tree;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.Command;

/**
 * addChild replaces a child with the same name; Brigadier merges into it.
 */
public class LiteralCommandNode<S> {
    private final String literal;
    private final Command<S> command;
    private final Map<String, LiteralCommandNode<S>> children = new LinkedHashMap<>();

    public LiteralCommandNode(String literal, Command<S> command) {
        this.literal = literal;
        this.command = command;
    }

    public String getLiteral() {
        return literal;
    }

    public Command<S> getCommand() {
        return command;
    }

    public LiteralCommandNode<S> getChild(String name) {
        return children.get(name);
    }

    public void addChild(LiteralCommandNode<S> node) {
        children.put(node.getLiteral(), node);
    }
}
