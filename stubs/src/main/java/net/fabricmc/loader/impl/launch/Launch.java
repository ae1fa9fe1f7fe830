// Stand-in for Fabric Loader's server launcher: plain working replacement, not the loader.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Starts the server like the loader does: sets up Mixin with the configs that the fabric.mod.json files name,
 * builds the class loader that applies them, and runs the server console inside it.
 * Usage: {@code java -cp <class path> net.fabricmc.loader.impl.launch.Launch [working folder, default run/]}.
 */
public final class Launch {
    public static final String CONSOLE = "net.fabricmc.loader.impl.game.ServerConsole";

    private Launch() {}

    public static void main(String[] args) throws Exception {
        Path folder = Path.of(args.length > 0 ? args[0] : "run").toAbsolutePath().normalize();
        Files.createDirectories(folder);
        ClassLoader parent = Launch.class.getClassLoader();

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.SERVER);
        for (String config : mixinConfigs(parent)) Mixins.addConfiguration(config);
        MixinExtrasBootstrap.init();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = MixinServiceStandalone.transformer();
        if (transformer == null) throw new IllegalStateException("Mixin did not offer a transformer");

        TransformingClassLoader loader = new TransformingClassLoader(parent, transformer);
        MixinServiceStandalone.setGameLoader(loader);
        Thread.currentThread().setContextClassLoader(loader);
        int status = 0;
        try {
            Class<?> console = Class.forName(CONSOLE, true, loader);
            console.getMethod("main", String[].class).invoke(null, (Object) new String[] {folder.toString()});
        } catch (InvocationTargetException e) {
            e.getCause().printStackTrace();
            status = 1;
        }
        System.out.flush();
        System.exit(status);
    }

    /** The "mixins" entries of every fabric.mod.json on the class path, each config once. */
    static List<String> mixinConfigs(ClassLoader loader) throws Exception {
        Set<String> configs = new LinkedHashSet<>();
        Set<String> seen = new LinkedHashSet<>();
        Enumeration<URL> urls = loader.getResources("fabric.mod.json");
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if (!seen.add(url.toString())) continue;
            JsonObject mod;
            try (InputStream in = url.openStream()) {
                mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            if (!mod.has("mixins")) continue;
            for (JsonElement e : mod.getAsJsonArray("mixins")) {
                // An object entry's "environment" field is ignored in this stub, so configs of
                // either side are all added, while Fabric Loader adds only configs whose
                // environment matches the running side.
                configs.add(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
            }
        }
        if (configs.isEmpty()) System.err.println("[launcher] no mixin configs found in any fabric.mod.json");
        return new ArrayList<>(configs);
    }
}
