// Stand-in for Minecraft 1.21.1's MinecraftServer: plain working replacement, not the game.
package net.minecraft.server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2522;
import net.minecraft.class_2680;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

/**
 * The server: its worlds (overworld with a stone floor at y <= 63, the nether with a netherrack
 * floor, the end with none), game rules, scoreboard, players and the tick counter. Everything is
 * saved under {@code <folder>/world}: {@code level.dat} (time, spawn, game rules),
 * {@code data/<name>.dat} (the overworld's saved data), {@code dimensions/<ns>/<name>/} (blocks and
 * entities), {@code playerdata/<uuid>.dat}, {@code stats/<uuid>.json} and
 * {@code advancements/<uuid>.json}. Ticks run only when {@link #tick()} is called.
 */
public class MinecraftServer implements java.util.concurrent.Executor {
    private static MinecraftServer current;

    private final Path folder;
    private final Path worldDir;
    private final class_5455.class_6890 registryManager;
    private final class_1928 gameRules = new class_1928();
    private final class_2995 scoreboard;
    private final class_3324 playerManager;
    private final Map<String, class_3218> worlds = new LinkedHashMap<>();
    private int ticks;

    public MinecraftServer(Path folder) {
        current = this;
        this.folder = folder;
        this.worldDir = folder.resolve("world");
        this.registryManager = class_5455.BUILTIN;
        this.scoreboard = new class_2995(this);
        this.playerManager = new class_3324(this);
        addWorld(class_1937.field_25179, floorOf("stone"), worldDir.resolve("data"));
        addWorld(class_1937.field_25180, floorOf("netherrack"), null);
        addWorld(class_1937.field_25181, null, null);
        loadLevel();
        for (class_3218 w : worlds.values()) w.load();
    }

    /** The running server (the last one made). */
    public static MinecraftServer current() {
        return current;
    }

    private static class_2680 floorOf(String id) {
        class_2248 b = class_2246.byId(id);
        if (b == null || b == class_2246.field_10124) b = class_2246.byId("stone");
        return b == null ? null : b.method_9564();
    }

    private void addWorld(class_5321<class_1937> key, class_2680 floor, Path dataDir) {
        String id = key.method_29177().toString();
        Path dir = worldDir.resolve("dimensions").resolve(key.method_29177().method_12836()).resolve(key.method_29177().method_12832());
        worlds.put(id, new class_3218(this, key, floor, dir, dataDir));
    }

    /** The working folder (config/ and world/ live in it). */
    public Path getFolder() {
        return folder;
    }

    /** The world save folder ({@code <folder>/world}). */
    public Path getWorldDir() {
        return worldDir;
    }

    // ---- the names the mod uses ----

    /** getWorlds */
    public Iterable<class_3218> method_3738() {
        return new ArrayList<>(worlds.values());
    }

    /** getGameRules */
    public class_1928 method_3767() {
        return gameRules;
    }

    /** getScoreboard */
    public class_2995 method_3845() {
        return scoreboard;
    }

    /** getOverworld */
    public class_3218 method_30002() {
        return worlds.get(class_1937.field_25179.method_29177().toString());
    }

    /** getWorld by key, or null. */
    public class_3218 method_3847(class_5321<class_1937> key) {
        return key == null ? null : worlds.get(key.method_29177().toString());
    }

    /** A world by id ("overworld", "the_nether", "minecraft:the_end"), or null. */
    public class_3218 worldByName(String name) {
        if (name == null) return null;
        return worlds.get(name.contains(":") ? name : "minecraft:" + name);
    }

    /** getPlayerManager */
    public class_3324 method_3760() {
        return playerManager;
    }

    /** getRegistryManager */
    public class_5455.class_6890 method_30611() {
        return registryManager;
    }

    /** getTicks */
    public int method_3780() {
        return ticks;
    }

    // ---- ticking ----

    /**
     * Runs a task on the server thread. The console is the server thread here and nothing runs
     * at the same time, so the task runs at once.
     */
    @Override
    public void execute(Runnable task) {
        task.run();
    }

    /** One server tick: the counter, each world's tick, then END_SERVER_TICK. */
    public void tick() {
        ticks++;
        for (class_3218 w : new ArrayList<>(worlds.values())) w.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
        if (ticks % 6000 == 0) save(); // the autosave, every 5 minutes
    }

    // ---- saving ----

    /** Saves the level, every world (saved data, blocks, entities) and the online players. */
    public void save() {
        saveLevel();
        for (class_3218 w : worlds.values()) w.save();
        playerManager.saveAll();
    }

    private Path levelFile() {
        return worldDir.resolve("level.dat");
    }

    private void saveLevel() {
        class_3218 ow = method_30002();
        class_2487 root = new class_2487();
        root.method_10544("Time", ow.method_8510());
        root.method_10544("DayTime", ow.method_8532());
        root.method_10556("raining", ow.method_8419());
        root.method_10569("SpawnX", ow.method_43126().method_10263());
        root.method_10569("SpawnY", ow.method_43126().method_10264());
        root.method_10569("SpawnZ", ow.method_43126().method_10260());
        root.method_10548("SpawnAngle", ow.method_43127());
        root.method_10569("Ticks", ticks);
        class_2487 rules = new class_2487();
        for (Map.Entry<String, String> e : gameRules.asStrings().entrySet()) rules.method_10582(e.getKey(), e.getValue());
        root.method_10566("GameRules", rules);
        try {
            Files.createDirectories(worldDir);
            Files.writeString(levelFile(), root.toString(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("Could not save " + levelFile() + ": " + e);
        }
    }

    private void loadLevel() {
        if (!Files.isRegularFile(levelFile())) return;
        try {
            class_2487 root = class_2522.method_10718(Files.readString(levelFile(), StandardCharsets.UTF_8));
            class_2487 rules = root.method_10562("GameRules");
            for (String k : rules.method_10541()) gameRules.setFromString(k, rules.method_10558(k), this);
            for (class_3218 w : worlds.values()) {
                w.setTime(root.method_10537("Time"));
                w.setTimeOfDay(root.method_10537("DayTime"));
                w.setRaining(root.method_10577("raining"));
            }
            method_30002().setSpawnPos(new class_2338(root.method_10550("SpawnX"), root.method_10550("SpawnY"),
                    root.method_10550("SpawnZ")), root.method_10583("SpawnAngle"));
            ticks = root.method_10550("Ticks");
        } catch (Exception e) {
            System.err.println("Could not read " + levelFile() + ": " + e);
        }
    }

    // ---- player data ----

    private Path playerFile(class_3222 player) {
        return worldDir.resolve("playerdata").resolve(player.method_5667() + ".dat");
    }

    /** Whether the player has saved data (has played here before). */
    public boolean hasPlayerData(class_3222 player) {
        return Files.isRegularFile(playerFile(player));
    }

    /**
     * Reads the player's saved data (entity NBT via method_5651, statistics and advancements),
     * if there is any; false for a player who never played here.
     */
    public boolean loadPlayerData(class_3222 player) {
        String uuid = player.method_5667().toString();
        player.method_14248().load(worldDir.resolve("stats").resolve(uuid + ".json"));
        player.method_14236().load(worldDir.resolve("advancements").resolve(uuid + ".json"));
        Path f = playerFile(player);
        if (!Files.isRegularFile(f)) return false;
        try {
            class_2487 nbt = class_2522.method_10718(Files.readString(f, StandardCharsets.UTF_8));
            player.method_5651(nbt);
            return true;
        } catch (Exception e) {
            System.err.println("Could not read " + f + ": " + e);
            return false;
        }
    }

    /** Writes the player's data (method_5647 NBT as SNBT, statistics, advancements). */
    public void savePlayerData(class_3222 player) {
        String uuid = player.method_5667().toString();
        Path f = playerFile(player);
        try {
            Files.createDirectories(f.getParent());
            Files.writeString(f, player.method_5647(new class_2487()).toString(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("Could not save " + f + ": " + e);
        }
        player.method_14248().save(worldDir.resolve("stats").resolve(uuid + ".json"));
        player.method_14236().save(worldDir.resolve("advancements").resolve(uuid + ".json"));
    }

    /** Every world, for the console. */
    public List<class_3218> worlds() {
        return new ArrayList<>(worlds.values());
    }
}
