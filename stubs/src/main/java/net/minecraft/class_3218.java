// Stand-in for Minecraft 1.21.1's ServerWorld (class_3218): plain working replacement, not the game.
package net.minecraft;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** A server world: ticks, saved data, and the saved blocks and entities of the dimension. */
public class class_3218 extends class_1937 {
    private final class_26 persistentStateManager;
    private final Path saveDir;

    /**
     * @param floor   the state of never-set positions at y <= 63, or null for none
     * @param saveDir the folder of this dimension's saved blocks and entities
     * @param dataDir the folder of its saved data (class_26), or null when it keeps none
     */
    public class_3218(MinecraftServer server, class_5321<class_1937> key, class_2680 floor, Path saveDir, Path dataDir) {
        super(server, key, floor);
        this.saveDir = saveDir;
        this.persistentStateManager = new class_26(dataDir != null ? dataDir : saveDir.resolve("data"), server.method_30611());
    }

    /** getPersistentStateManager */
    public class_26 method_17983() {
        return persistentStateManager;
    }

    /** iterateEntities: a snapshot of the live entities, players included. */
    public Iterable<class_1297> method_27909() {
        return allEntities();
    }

    /** getEntity by UUID, or null. */
    public class_1297 method_14190(UUID id) {
        return entityByUuid(id);
    }

    /** spawnParticles: nothing is drawn; gives the number of players who would see them. */
    public int method_14199(class_2394 particle, double x, double y, double z, int count,
                            double dx, double dy, double dz, double speed) {
        return method_18456().size();
    }

    /** updateNeighborsAlways, declared here so the mod's mixin can reach it. */
    @Override
    public void method_8452(class_2338 pos, class_2248 sourceBlock) {
        super.method_8452(pos, sourceBlock);
    }

    /** One world tick: time, then every entity's tick, then removed entities leave. */
    public void tick() {
        ensureEntitiesLoaded();
        time++;
        if (method_8450().method_8355(class_1928.field_19396)) timeOfDay++;
        for (class_1297 e : new ArrayList<>(entities.values())) {
            if (!e.method_31481() && e.method_37908() == this) e.tick();
        }
        for (class_3222 p : method_18456()) p.tick();
        Iterator<Map.Entry<UUID, class_1297>> it = entities.entrySet().iterator();
        List<class_1297> moved = new ArrayList<>();
        while (it.hasNext()) {
            class_1297 e = it.next().getValue();
            if (e.method_31481()) {
                it.remove();
            } else if (e.method_37908() != this) {
                it.remove();
                moved.add(e);
            }
        }
        for (class_1297 e : moved) {
            if (e.method_37908() instanceof class_3218 other) other.entities.put(e.method_5667(), e);
        }
    }

    // ---- saving the dimension: blocks and entities as SNBT ----

    /** Writes the set blocks (with block entity data) and the non-player entities. */
    public void save() {
        persistentStateManager.save();
        try {
            Files.createDirectories(saveDir);
            class_2499 list = new class_2499();
            for (Map.Entry<class_2338, class_2680> e : setBlocks().entrySet()) {
                class_2487 t = new class_2487();
                t.method_10569("x", e.getKey().method_10263());
                t.method_10569("y", e.getKey().method_10264());
                t.method_10569("z", e.getKey().method_10260());
                t.method_10566("state", class_2512.method_10686(e.getValue()));
                class_2586 be = method_8321(e.getKey());
                if (be != null) t.method_10566("be", be.method_38242(method_30349()));
                list.add(t);
            }
            class_2487 root = new class_2487();
            root.method_10566("blocks", list);
            root.method_10569("DataVersion", class_26.DATA_VERSION);
            Files.writeString(saveDir.resolve("blocks.dat"), root.toString(), StandardCharsets.UTF_8);

            if (!entitiesLoaded) return; // never read this session: the saved file stays as it is
            class_2499 ents = new class_2499();
            for (class_1297 e : new ArrayList<>(entities.values())) {
                if (e.method_31481() || e instanceof class_3222) continue;
                ents.add(e.method_5647(new class_2487()));
            }
            class_2487 eroot = new class_2487();
            eroot.method_10566("entities", ents);
            Files.writeString(saveDir.resolve("entities.dat"), eroot.toString(), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException ex) {
            System.err.println("Could not save " + this + ": " + ex);
        }
    }

    private boolean entitiesLoaded;

    /**
     * The saved entities come in on the first use of this world's entities (after the mod has
     * started), each firing ENTITY_LOAD like entities of a chunk that loads.
     */
    @Override
    protected void ensureEntitiesLoaded() {
        if (entitiesLoaded) return;
        entitiesLoaded = true;
        loadEntities();
    }

    /** Reads the saved blocks; the saved entities follow on first use (ensureEntitiesLoaded). */
    public void load() {
        Path blocksFile = saveDir.resolve("blocks.dat");
        if (Files.isRegularFile(blocksFile)) {
            try {
                class_2487 root = class_2522.method_10718(Files.readString(blocksFile, StandardCharsets.UTF_8));
                class_2499 list = root.method_10554("blocks", 10);
                for (int i = 0; i < list.size(); i++) {
                    class_2487 t = list.method_10602(i);
                    class_2338 pos = new class_2338(t.method_10550("x"), t.method_10550("y"), t.method_10550("z"));
                    class_2680 state = class_2512.method_10681(class_7923.field_41175.method_46771(), t.method_10562("state"));
                    loadBlock(pos, state);
                    class_2586 be = method_8321(pos);
                    if (be != null && t.method_10545("be")) be.method_58690(t.method_10562("be"), method_30349());
                }
            } catch (Exception ex) {
                System.err.println("Could not read " + blocksFile + ": " + ex);
            }
        }
    }

    private void loadEntities() {
        Path entitiesFile = saveDir.resolve("entities.dat");
        if (Files.isRegularFile(entitiesFile)) {
            try {
                class_2487 root = class_2522.method_10718(Files.readString(entitiesFile, StandardCharsets.UTF_8));
                class_2499 list = root.method_10554("entities", 10);
                for (int i = 0; i < list.size(); i++) {
                    class_2487 t = list.method_10602(i);
                    class_2960 id = class_2960.method_12829(t.method_10558("id"));
                    if (id == null) continue;
                    class_1299<?> type = class_7923.field_41177.method_10223(id);
                    if (type == null) continue;
                    class_1297 e = type.method_5883(this);
                    if (e == null) continue;
                    e.method_5651(t);
                    method_8649(e);
                }
            } catch (Exception ex) {
                System.err.println("Could not read " + entitiesFile + ": " + ex);
            }
        }
    }
}
