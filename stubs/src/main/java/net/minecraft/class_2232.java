// Stand-in for Minecraft 1.21.1's IdentifierArgumentType (class_2232): plain working replacement, not the game.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A namespaced id such as {@code minecraft:diamond} or {@code diamond}. */
public class class_2232 implements ArgumentType<class_2960> {
    private class_2232() {}

    /** identifier */
    public static class_2232 method_9441() {
        return new class_2232();
    }

    /** getIdentifier */
    public static class_2960 method_9443(CommandContext<class_2168> context, String name) {
        return context.getArgument(name, class_2960.class);
    }

    private static boolean allowed(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || c == '_' || c == ':' || c == '/' || c == '.'
                || c == '-';
    }

    @Override
    public class_2960 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && allowed(reader.peek())) reader.skip();
        String text = reader.getString().substring(start, reader.getCursor());
        class_2960 id = class_2960.method_12829(text);
        if (text.isEmpty() || id == null) {
            reader.setCursor(start);
            throw CommandSyntaxException.at("Invalid ID", reader);
        }
        return id;
    }
}
