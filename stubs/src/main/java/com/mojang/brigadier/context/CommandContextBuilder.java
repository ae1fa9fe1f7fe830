// Stand-in for Brigadier's CommandContextBuilder: plain working replacement, not the library.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The context collected while parsing; copied at each branch the parser tries. */
public class CommandContextBuilder<S> {
    private final Map<String, ParsedArgument<S, ?>> arguments = new LinkedHashMap<>();
    private final List<CommandNode<S>> nodes = new ArrayList<>();
    private final CommandNode<S> rootNode;
    private S source;
    private Command<S> command;
    private StringRange range;

    /**
     * Unlike Brigadier's constructor, this one takes no dispatcher argument.
     */
    public CommandContextBuilder(S source, CommandNode<S> rootNode, int start) {
        this.source = source;
        this.rootNode = rootNode;
        this.range = StringRange.at(start);
    }

    public CommandContextBuilder<S> withSource(S source) {
        this.source = source;
        return this;
    }

    public CommandContextBuilder<S> withArgument(String name, ParsedArgument<S, ?> argument) {
        arguments.put(name, argument);
        return this;
    }

    public CommandContextBuilder<S> withCommand(Command<S> command) {
        this.command = command;
        return this;
    }

    /**
     * Keeps only the bare node. Brigadier wraps it with nodeRange in a ParsedCommandNode and also
     * takes the node's redirect modifier and fork flag, which this stub does not track.
     */
    public CommandContextBuilder<S> withNode(CommandNode<S> node, StringRange nodeRange) {
        nodes.add(node);
        range = StringRange.encompassing(range, nodeRange);
        return this;
    }

    public CommandContextBuilder<S> copy() {
        CommandContextBuilder<S> copy = new CommandContextBuilder<>(source, rootNode, range.getStart());
        copy.command = command;
        copy.arguments.putAll(arguments);
        copy.nodes.addAll(nodes);
        copy.range = range;
        return copy;
    }

    public S getSource() { return source; }
    public CommandNode<S> getRootNode() { return rootNode; }
    public Map<String, ParsedArgument<S, ?>> getArguments() { return arguments; }
    public Command<S> getCommand() { return command; }
    public List<CommandNode<S>> getNodes() { return nodes; }
    public StringRange getRange() { return range; }

    /** The last node reached, or the root when nothing was parsed. */
    public CommandNode<S> getLastNode() {
        return nodes.isEmpty() ? rootNode : nodes.get(nodes.size() - 1);
    }

    public CommandContext<S> build(String input) {
        return new CommandContext<>(source, input, new LinkedHashMap<>(arguments), command, rootNode,
                new ArrayList<>(nodes), range);
    }
}
