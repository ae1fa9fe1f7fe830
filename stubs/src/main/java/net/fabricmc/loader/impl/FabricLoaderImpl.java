// Stand-in for Fabric Loader's internals: plain working replacement, not the loader.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/** Reads the fabric.mod.json files on the class path and knows the working folder. */
public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private Path gameDir = Path.of("run").toAbsolutePath();

    private FabricLoaderImpl() {}

    /** Set by the server console before any mod code runs. */
    public void setGameDir(Path gameDir) {
        this.gameDir = gameDir.toAbsolutePath().normalize();
    }

    @Override
    public Path getGameDir() {
        return gameDir;
    }

    @Override
    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    /** Every fabric.mod.json visible to this class's loader, parsed. */
    public List<JsonObject> modDescriptions() {
        List<JsonObject> out = new ArrayList<>();
        try {
            ClassLoader loader = FabricLoaderImpl.class.getClassLoader();
            Enumeration<URL> urls = loader.getResources("fabric.mod.json");
            List<String> seen = new ArrayList<>();
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (seen.contains(url.toString())) continue;
                seen.add(url.toString());
                try (InputStream in = url.openStream()) {
                    out.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out;
    }

    @Override
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        // Each call makes new instances; Fabric Loader makes each entrypoint once and returns that
        // same object on later calls.
        List<T> out = new ArrayList<>();
        for (JsonObject mod : modDescriptions()) {
            if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(key)) continue;
            for (JsonElement e : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                // An object entry is read only for its value: any adapter it names is ignored and
                // the class is built by its no-argument constructor, where Fabric Loader hands it
                // to that language adapter.
                String className = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
                try {
                    Class<?> c = Class.forName(className, true, FabricLoaderImpl.class.getClassLoader());
                    out.add(type.cast(c.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException ex) {
                    throw new RuntimeException("Could not create entrypoint " + className, ex);
                }
            }
        }
        return out;
    }

    @Override
    public boolean isModLoaded(String id) {
        for (JsonObject mod : modDescriptions()) {
            if (mod.has("id") && mod.get("id").getAsString().equals(id)) return true;
        }
        return id.equals("minecraft") || id.equals("java") || id.equals("fabricloader");
    }
}
