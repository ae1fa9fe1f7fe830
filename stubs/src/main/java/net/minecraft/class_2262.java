// Stand-in for Minecraft 1.21.1's BlockPosArgumentType (class_2262): plain working replacement, not the game.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Three block coordinates, each a whole number or "~"/"~N" relative to the command source's position. */
public class class_2262 implements ArgumentType<class_2262.Coordinates> {
    private class_2262() {}

    /** blockPos */
    public static class_2262 method_9698() {
        return new class_2262();
    }

    /** getLoadedBlockPos: resolved against the source's position; must lie within the world's height. */
    public static class_2338 method_9696(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_2338 pos = context.getArgument(name, Coordinates.class).resolve(source.position());
        class_3218 world = source.world();
        if (world != null && !world.method_8477(pos)) {
            throw CommandSyntaxException.of("That position is out of this world!");
        }
        return pos;
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        Coordinate x = Coordinate.parse(reader);
        if (!reader.canRead() || reader.peek() != ' ') {
            reader.setCursor(start);
            throw CommandSyntaxException.at("Incomplete (expected 3 coordinates)", reader);
        }
        reader.skip();
        Coordinate y = Coordinate.parse(reader);
        if (!reader.canRead() || reader.peek() != ' ') {
            reader.setCursor(start);
            throw CommandSyntaxException.at("Incomplete (expected 3 coordinates)", reader);
        }
        reader.skip();
        Coordinate z = Coordinate.parse(reader);
        return new Coordinates(x, y, z);
    }

    /** One coordinate: a number, or an offset from the source's position. */
    public record Coordinate(boolean relative, double value) {
        static Coordinate parse(StringReader reader) throws CommandSyntaxException {
            if (reader.canRead() && reader.peek() == '^') {
                throw CommandSyntaxException.at("Cannot mix world & local coordinates (everything must either use ^ or not)", reader);
            }
            if (reader.canRead() && reader.peek() == '~') {
                reader.skip();
                if (!reader.canRead() || reader.peek() == ' ') return new Coordinate(true, 0);
                return new Coordinate(true, reader.readDouble());
            }
            if (!reader.canRead() || reader.peek() == ' ') throw CommandSyntaxException.at("Expected integer", reader);
            return new Coordinate(false, reader.readInt());
        }

        double apply(double base) {
            return relative ? base + value : value;
        }
    }

    /** Three parsed coordinates, resolved to a block once the source is known. */
    public record Coordinates(Coordinate x, Coordinate y, Coordinate z) {
        public class_2338 resolve(class_243 origin) {
            return class_2338.method_49637(x.apply(origin.field_1352), y.apply(origin.field_1351), z.apply(origin.field_1350));
        }
    }
}
