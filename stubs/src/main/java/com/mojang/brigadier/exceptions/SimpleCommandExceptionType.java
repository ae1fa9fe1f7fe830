// Stand-in for Brigadier's SimpleCommandExceptionType: plain working replacement, not the library.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

/** Builds syntax errors with a fixed message. */
public class SimpleCommandExceptionType {
    private final String message;

    public SimpleCommandExceptionType(String message) {
        this.message = message;
    }

    public CommandSyntaxException create() {
        return CommandSyntaxException.of(message);
    }

    public CommandSyntaxException createWithContext(StringReader reader) {
        return CommandSyntaxException.at(message, reader);
    }

    @Override
    public String toString() { return message; }
}
