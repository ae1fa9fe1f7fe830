// Stand-in for Fabric Loader's game class loader: plain working replacement, not the loader.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStream;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Loads the game, the mod and the stand-in libraries that name game classes itself (child first), passing each
 * class through the Mixin transformer before defining it; everything else comes from the parent.
 */
public final class TransformingClassLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    private static final String[] OWN = {"net.minecraft.", "com.zenviza.", "net.fabricmc.", "com.mojang."};
    private static final String[] PARENT = {"net.fabricmc.loader.impl.launch."};

    private final IMixinTransformer transformer;

    public TransformingClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super("game", parent);
        this.transformer = transformer;
    }

    /** Whether this loader defines the class itself rather than asking its parent. */
    public static boolean isOwn(String name) {
        for (String p : PARENT) if (name.startsWith(p)) return false;
        for (String p : OWN) if (name.startsWith(p)) return true;
        return false;
    }

    /** Whether this loader has already defined the class. */
    public boolean isLoaded(String name) {
        synchronized (getClassLoadingLock(name)) {
            return findLoadedClass(name) != null;
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null && isOwn(name)) {
                byte[] bytes = readClassBytes(getParent(), name);
                if (transformer != null) bytes = transformer.transformClassBytes(name, name, bytes);
                if (bytes != null) {
                    int dot = name.lastIndexOf('.');
                    if (dot > 0) {
                        String pkg = name.substring(0, dot);
                        if (getDefinedPackage(pkg) == null) {
                            try {
                                definePackage(pkg, null, null, null, null, null, null, null);
                            } catch (IllegalArgumentException alreadyDefined) {
                                // defined meanwhile
                            }
                        }
                    }
                    c = defineClass(name, bytes, 0, bytes.length);
                }
            }
            if (c == null) c = getParent().loadClass(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    /** The class file of {@code name} as the given loader's resources hold it, or null. */
    static byte[] readClassBytes(ClassLoader from, String name) {
        try (InputStream in = from.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
