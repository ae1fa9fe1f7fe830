// Stand-in for Minecraft 1.21.1's Registries (class_7923): plain working replacement, not the game.
package net.minecraft;

/**
 * The built-in registries. Items, blocks and entity types register themselves from the static
 * initialisers of class_1802, class_2246 and class_1299; the first lookup in any registry
 * initialises those three classes (blocks first), so a lookup never sees an empty registry.
 */
public final class class_7923 {
    /** BLOCK */
    public static final class_7922<class_2248> field_41175 = new class_7922<>(class_7924.BLOCK, "minecraft:air");
    /** ITEM */
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_7924.ITEM, "minecraft:air");
    /** ENTITY_TYPE */
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(class_7924.ENTITY_TYPE, "minecraft:pig");

    private static volatile boolean loaded;
    private static boolean loading;

    private class_7923() {}

    /**
     * Initialises the classes that fill the registries (Blocks, Items, EntityType), once. It is
     * not done in this class's static initialiser: if Blocks started initialising first, Items
     * would then see Blocks' fields still unset.
     */
    public static void ensureLoaded() {
        if (loaded) return;
        synchronized (class_7923.class) {
            if (loaded || loading) return;
            loading = true;
            try {
                ClassLoader cl = class_7923.class.getClassLoader();
                for (String name : new String[] {"net.minecraft.class_2246", "net.minecraft.class_1802", "net.minecraft.class_1299"}) {
                    try {
                        Class.forName(name, true, cl);
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException("Missing registry class " + name, e);
                    }
                }
                loaded = true;
            } finally {
                loading = false;
            }
        }
    }

    /** The built-in registry with the given key, or null. */
    public static class_2378<?> byKey(class_5321<?> registryKey) {
        if (registryKey == null) return null;
        class_2960 id = registryKey.method_29177();
        if (id.equals(class_7924.BLOCK.method_29177())) return field_41175;
        if (id.equals(class_7924.ITEM.method_29177())) return field_41178;
        if (id.equals(class_7924.ENTITY_TYPE.method_29177())) return field_41177;
        return null;
    }
}
