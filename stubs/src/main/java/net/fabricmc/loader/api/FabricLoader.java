// Stand-in for Fabric Loader's FabricLoader: plain working replacement, not the loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;

/** The loader's view of the running game: its folders and the mods' entrypoints. */
public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** The working folder the server runs in. */
    Path getGameDir();

    /** {@code <working folder>/config}. */
    Path getConfigDir();

    /** The entrypoints of that kind ("main", ...) declared in every fabric.mod.json, created in order. */
    <T> List<T> getEntrypoints(String key, Class<T> type);

    boolean isModLoaded(String id);
}
