// Stand-in for Brigadier's CommandSyntaxException: plain working replacement, not the library.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

/** A command could not be parsed or run; carries a message and, when known, the input and cursor. */
public class CommandSyntaxException extends Exception {
    public static final int CONTEXT_AMOUNT = 10;

    private final String message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message, null, false, false);
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    /** An error without a position. */
    public static CommandSyntaxException of(String message) {
        return new CommandSyntaxException(message);
    }

    /** An error at the reader's current cursor. */
    public static CommandSyntaxException at(String message, StringReader reader) {
        return new CommandSyntaxException(message, reader.getString(), reader.getCursor());
    }

    @Override
    public String getMessage() {
        String context = getContext();
        return context == null ? message : message + " at position " + cursor + ": " + context;
    }

    /** The message alone, without the position. */
    public String getRawMessage() {
        return message;
    }

    /** Up to ten characters before the cursor followed by "<--[HERE]", or null without a position. */
    public String getContext() {
        if (input == null || cursor < 0) return null;
        int at = Math.min(input.length(), cursor);
        StringBuilder out = new StringBuilder();
        if (at > CONTEXT_AMOUNT) out.append("...");
        out.append(input, Math.max(0, at - CONTEXT_AMOUNT), at);
        out.append("<--[HERE]");
        return out.toString();
    }

    public String getInput() { return input; }
    public int getCursor() { return cursor; }
}
