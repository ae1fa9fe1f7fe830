// Stand-in for Brigadier's DynamicCommandExceptionType: plain working replacement, not the library.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

import java.util.function.Function;

/** Builds syntax errors whose message depends on one value. */
public class DynamicCommandExceptionType {
    private final Function<Object, String> function;

    public DynamicCommandExceptionType(Function<Object, String> function) {
        this.function = function;
    }

    public CommandSyntaxException create(Object arg) {
        return CommandSyntaxException.of(function.apply(arg));
    }

    public CommandSyntaxException createWithContext(StringReader reader, Object arg) {
        return CommandSyntaxException.at(function.apply(arg), reader);
    }
}
