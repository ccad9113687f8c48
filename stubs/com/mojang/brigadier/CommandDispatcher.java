// Stand-in for Brigadier's CommandDispatcher: literal words only.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.LiteralCommandNode;

public class CommandDispatcher<S> {
    private final LiteralCommandNode<S> root = new LiteralCommandNode<>("", null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public LiteralCommandNode<S> getRoot() {
        return root;
    }

    /** Walks the words of the input and runs the command of the last one. */
    public int execute(String input, S source) {
        LiteralCommandNode<S> node = root;
        for (String word : input.trim().split("\\s+")) {
            node = node.getChild(word);
            if (node == null) break;
        }
        // Brigadier reports an unknown or incomplete command with CommandSyntaxException; this
        // stub throws IllegalArgumentException.
        if (node == null || node.getCommand() == null) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source));
    }
}
