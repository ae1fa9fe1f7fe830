// Stand-in for Fabric Loader's ModInitializer: plain working replacement, not the loader.
package net.fabricmc.api;

/** A mod's "main" entrypoint, run once when the server starts. */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
