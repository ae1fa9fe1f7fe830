// Stand-in for Minecraft 1.21.1's ComponentType (class_9331): plain working replacement, not the game.
package net.minecraft;

import java.util.function.Function;

/** A kind of item component: its id and how its value is written to and read from NBT. */
public final class class_9331<T> {
    private final class_2960 id;
    private final Function<T, class_2520> encoder;
    private final Function<class_2520, T> decoder;

    public class_9331(class_2960 id, Function<T, class_2520> encoder, Function<class_2520, T> decoder) {
        this.id = id;
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public class_2960 id() { return id; }

    /** The value as NBT. */
    public class_2520 encode(T value) { return encoder.apply(value); }

    /** The value read from NBT; throws on a malformed value. */
    public T decode(class_2520 nbt) { return decoder.apply(nbt); }

    /** encode for a value of unknown static type (it must be of this type). */
    @SuppressWarnings("unchecked")
    public class_2520 encodeUnchecked(Object value) { return encoder.apply((T) value); }

    @Override
    public String toString() { return id.toString(); }
}
