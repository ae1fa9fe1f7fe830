// Stand-in for Brigadier's CommandDispatcher: plain working replacement, not the library.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/** Holds the command tree, parses input against it and runs the command found. */
public class CommandDispatcher<S> {
    public static final String ARGUMENT_SEPARATOR = " ";
    public static final char ARGUMENT_SEPARATOR_CHAR = ' ';

    public static final String UNKNOWN_COMMAND = "Unknown or incomplete command, see below for error";
    public static final String UNKNOWN_ARGUMENT = "Incorrect argument for command";
    public static final String EXPECTED_SEPARATOR = "Expected whitespace to end one argument, but found trailing data";

    private final RootCommandNode<S> root;

    public CommandDispatcher() {
        this(new RootCommandNode<>());
    }

    public CommandDispatcher(RootCommandNode<S> root) {
        this.root = root;
    }

    public RootCommandNode<S> getRoot() {
        return root;
    }

    /** Adds a top-level command (merged into an existing one of the same name) and returns its node. */
    @SuppressWarnings("unchecked")
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        // This stub returns the node stored in the tree, so when the name already exists it gives
        // back the merged existing node. Brigadier instead returns the newly built node.
        LiteralCommandNode<S> built = command.build();
        root.addChild(built);
        return (LiteralCommandNode<S>) root.getChild(built.getName());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(StringReader input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    /** Runs a parsed command, or throws the error that stopped the parse. */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader reader = parse.getReader();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) throw parse.getExceptions().values().iterator().next();
            if (parse.getContext().getRange().isEmpty()) throw CommandSyntaxException.at(UNKNOWN_COMMAND, reader);
            throw CommandSyntaxException.at(UNKNOWN_ARGUMENT, reader);
        }
        // This stub runs only the command of the top context with its source. Brigadier follows
        // the redirect child contexts, applying their modifiers and forks, and can run the command
        // once per resulting source.
        Command<S> command = parse.getContext().getCommand();
        if (command == null) throw CommandSyntaxException.at(UNKNOWN_COMMAND, reader);
        return command.run(parse.getContext().build(reader.getString()));
    }

    public ParseResults<S> parse(String command, S source) {
        return parse(new StringReader(command), source);
    }

    public ParseResults<S> parse(StringReader command, S source) {
        CommandContextBuilder<S> context = new CommandContextBuilder<>(source, root, command.getCursor());
        return parseNodes(root, command, context);
    }

    /**
     * Tries every child that fits the next word; the best outcome is the one that read the whole input, then the
     * one without errors, the earlier child winning ties.
     */
    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader originalReader,
                                       CommandContextBuilder<S> contextSoFar) {
        S source = contextSoFar.getSource();
        Map<CommandNode<S>, CommandSyntaxException> errors = null;
        ParseResults<S> best = null;
        for (CommandNode<S> child : node.getRelevantNodes(originalReader)) {
            if (!child.canUse(source)) continue;
            CommandContextBuilder<S> context = contextSoFar.copy();
            StringReader reader = new StringReader(originalReader);
            try {
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ARGUMENT_SEPARATOR_CHAR) {
                    throw CommandSyntaxException.at(EXPECTED_SEPARATOR, reader);
                }
            } catch (CommandSyntaxException e) {
                if (errors == null) errors = new LinkedHashMap<>();
                errors.put(child, e);
                continue;
            }
            context.withCommand(child.getCommand());
            ParseResults<S> result;
            if (reader.canRead(child.getRedirect() == null ? 2 : 1)) {
                reader.skip();
                CommandNode<S> next = child.getRedirect() != null ? child.getRedirect() : child;
                result = parseNodes(next, reader, context);
            } else {
                result = new ParseResults<>(context, reader, null);
            }
            if (best == null || rank(result) < rank(best)) best = result;
        }
        if (best != null) return best;
        return new ParseResults<>(contextSoFar, originalReader, errors);
    }

    private static int rank(ParseResults<?> result) {
        return (result.getReader().canRead() ? 2 : 0) + (result.getExceptions().isEmpty() ? 0 : 1);
    }

    /**
     * Completions for the last word of {@code input} (an empty last word when it ends with a space), from the
     * children of the node that the words before it lead to.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        // The last word is cut at the last space. A final argument that holds spaces, such as a
        // quoted string, is therefore completed from its last word alone. Brigadier instead takes
        // parse results and finds the node at the cursor through the parse.
        int start = input.lastIndexOf(ARGUMENT_SEPARATOR_CHAR) + 1;
        CommandNode<S> parent = root;
        CommandContextBuilder<S> context = new CommandContextBuilder<>(source, root, 0);
        if (start > 0) {
            ParseResults<S> head = parse(input.substring(0, start - 1), source);
            if (head.getReader().canRead()) return Suggestions.emptyFuture();
            CommandNode<S> last = head.getContext().getLastNode();
            parent = last.getRedirect() != null ? last.getRedirect() : last;
            context = head.getContext();
        }
        List<Suggestions> all = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (!child.canUse(source)) continue;
            try {
                all.add(child.listSuggestions(context.build(input), new SuggestionsBuilder(input, start)).join());
            } catch (CommandSyntaxException | RuntimeException ignored) {
                // a provider that cannot answer adds nothing
            }
        }
        return CompletableFuture.completedFuture(Suggestions.merge(input, all));
    }

    /** The usage lines below a node, e.g. "join [<arena>]" style paths, one per runnable path. */
    public List<String> getAllUsage(CommandNode<S> node, S source) {
        List<String> out = new ArrayList<>();
        collectUsage(node, source, "", out);
        return out;
    }

    private void collectUsage(CommandNode<S> node, S source, String prefix, List<String> out) {
        if (!node.canUse(source)) return;
        if (node != root && node.getCommand() != null) out.add(prefix);
        if (node.getRedirect() != null) {
            out.add(prefix + " -> " + (node.getRedirect() == root ? "..." : node.getRedirect().getUsageText()));
            return;
        }
        for (CommandNode<S> child : node.getChildren()) {
            collectUsage(child, source, prefix.isEmpty() ? child.getUsageText() : prefix + " " + child.getUsageText(), out);
        }
    }
}
