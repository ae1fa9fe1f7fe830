// Stand-in for Minecraft 1.21.1's CommandManager (class_2170): plain working replacement, not the game.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import java.util.ArrayList;
import java.util.List;

/** Holds the server's command dispatcher and runs command lines, reporting errors to the source. */
public class class_2170 {
    /** Which kind of server the commands are registered for. */
    public enum RegistrationEnvironment { ALL, DEDICATED, INTEGRATED }

    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public CommandDispatcher<class_2168> getDispatcher() {
        return dispatcher;
    }

    /** literal */
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /**
     * Runs one command line (a leading '/' is dropped). A syntax error is sent to the source as its message and then
     * the input up to where it stopped followed by "<--[HERE]"; a crash in the command is reported as an unexpected
     * error. Returns the command's result, 0 on error.
     */
    public int execute(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getRawMessage()));
            if (e.getInput() != null && e.getCursor() >= 0) source.method_9213(class_2561.method_43470(context(e)));
            return 0;
        } catch (RuntimeException e) {
            e.printStackTrace();
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command"));
            return 0;
        }
    }

    /** Up to ten characters before where reading stopped, the rest of the input, then "<--[HERE]". */
    private static String context(CommandSyntaxException e) {
        String input = e.getInput();
        int cursor = Math.min(input.length(), e.getCursor());
        return (cursor > 10 ? "..." : "") + input.substring(Math.max(0, cursor - 10), cursor) + input.substring(cursor)
                + "<--[HERE]";
    }

    /** The completions a client would offer for the partial line (a leading '/' is dropped). */
    public List<String> complete(class_2168 source, String partial) {
        String line = partial.startsWith("/") ? partial.substring(1) : partial;
        List<String> out = new ArrayList<>();
        for (Suggestion s : dispatcher.getCompletionSuggestions(line, source).join().getList()) out.add(s.getText());
        return out;
    }
}
