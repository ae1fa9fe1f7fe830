// Stand-in for Minecraft 1.21.1's PersistentState (class_18): plain working replacement, not the game.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

/** Saved data of a world: written to {@code data/<name>.dat} when marked dirty. */
public abstract class class_18 {
    private boolean dirty;

    /** writeNbt */
    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);

    /** markDirty */
    public void method_80() {
        this.dirty = true;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public boolean isDirty() {
        return dirty;
    }

    /** How to make a fresh state and how to read a saved one. */
    public static class class_8645<T extends class_18> {
        private final Supplier<T> constructor;
        private final BiFunction<class_2487, class_7225.class_7874, T> deserializer;
        private final Object dataFixType;

        /** dataFixType may be null (no upgrade of old saves). */
        public class_8645(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer, Object dataFixType) {
            this.constructor = constructor;
            this.deserializer = deserializer;
            this.dataFixType = dataFixType;
        }

        public Supplier<T> constructor() {
            return constructor;
        }

        public BiFunction<class_2487, class_7225.class_7874, T> deserializer() {
            return deserializer;
        }

        public Object dataFixType() {
            return dataFixType;
        }
    }
}
