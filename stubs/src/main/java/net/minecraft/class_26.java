// Stand-in for Minecraft 1.21.1's PersistentStateManager (class_26): plain working replacement, not the game.
package net.minecraft;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The saved data of one world, kept in a folder as {@code <name>.dat} files holding SNBT text:
 * {@code {DataVersion:3955,data:{...}}}.
 */
public class class_26 {
    public static final int DATA_VERSION = 3955;

    private final Path directory;
    private final class_7225.class_7874 registries;
    private final Map<String, class_18> loaded = new LinkedHashMap<>();

    public class_26(Path directory, class_7225.class_7874 registries) {
        this.directory = directory;
        this.registries = registries;
    }

    public Path getDirectory() {
        return directory;
    }

    private Path file(String id) {
        return directory.resolve(id + ".dat");
    }

    /** getOrCreate: the loaded state, else the one read from its file, else a new one. */
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        class_18 state = loaded.get(id);
        if (state == null) {
            state = read(type, id);
            if (state == null) state = type.constructor().get();
            loaded.put(id, state);
        }
        return (T) state;
    }

    private <T extends class_18> T read(class_18.class_8645<T> type, String id) {
        Path f = file(id);
        if (!Files.isRegularFile(f)) return null;
        try {
            class_2487 root = class_2522.method_10718(Files.readString(f, StandardCharsets.UTF_8));
            return type.deserializer().apply(root.method_10562("data"), registries);
        } catch (Exception e) {
            System.err.println("Could not read saved data " + f + ": " + e);
            return null;
        }
    }

    /** Writes every dirty state to its file. */
    public void save() {
        for (Map.Entry<String, class_18> e : loaded.entrySet()) {
            class_18 state = e.getValue();
            if (!state.isDirty()) continue;
            class_2487 root = new class_2487();
            root.method_10566("data", state.method_75(new class_2487(), registries));
            root.method_10569("DataVersion", DATA_VERSION);
            Path f = file(e.getKey());
            try {
                Files.createDirectories(directory);
                Files.writeString(f, root.toString(), StandardCharsets.UTF_8);
                state.setDirty(false);
            } catch (IOException ex) {
                System.err.println("Could not save data " + f + ": " + ex);
            }
        }
    }
}
