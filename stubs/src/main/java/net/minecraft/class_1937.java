// Stand-in for Minecraft 1.21.1's World (class_1937): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

/**
 * A world: block states stored by position (unset positions read as the flat floor at y <= 63
 * when the world has one, else air), block entities, entities, time and weather.
 */
public abstract class class_1937 {
    /** OVERWORLD */
    public static final class_5321<class_1937> field_25179 = key("overworld");
    /** THE_NETHER */
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    /** THE_END */
    public static final class_5321<class_1937> field_25181 = key("the_end");
    public static final class_5321<class_1937> OVERWORLD = field_25179;
    public static final class_5321<class_1937> NETHER = field_25180;
    public static final class_5321<class_1937> END = field_25181;

    public static final int MIN_Y = -64;
    public static final int MAX_Y = 319;
    /** The top of the flat floor. */
    public static final int FLOOR_TOP = 63;

    private static class_5321<class_1937> key(String path) {
        return class_5321.method_29179(class_7924.field_41223, class_2960.method_60656(path));
    }

    /** isClient: always false here (a server). */
    public final boolean field_9236 = false;

    protected final MinecraftServer server;
    private final class_5321<class_1937> registryKey;
    /** The state every never-set position at y in MIN_Y..FLOOR_TOP reads as; null = no floor. */
    private final class_2680 floor;
    private final Map<Long, class_2680> blocks = new HashMap<>();
    private final Map<Long, class_2586> blockEntities = new LinkedHashMap<>();
    protected final Map<UUID, class_1297> entities = new LinkedHashMap<>();
    protected long time;
    protected long timeOfDay;
    protected boolean raining;
    private class_2338 spawnPos = new class_2338(0, FLOOR_TOP + 1, 0);
    private float spawnAngle;

    protected class_1937(MinecraftServer server, class_5321<class_1937> key, class_2680 floor) {
        this.server = server;
        this.registryKey = key;
        this.floor = floor;
    }

    static long pack(class_2338 pos) {
        return ((long) pos.method_10263() & 0x3FFFFFFL) << 38 | ((long) pos.method_10260() & 0x3FFFFFFL) << 12
                | ((long) pos.method_10264() & 0xFFFL);
    }

    private static class_2680 air() {
        return class_2246.field_10124.method_9564();
    }

    // ---- identity ----

    /** getRegistryKey */
    public class_5321<class_1937> method_27983() {
        return registryKey;
    }

    /** getServer */
    public MinecraftServer method_8503() {
        return server;
    }

    /** getGameRules */
    public class_1928 method_8450() {
        return server.method_3767();
    }

    /** getRegistryManager */
    public class_5455 method_30349() {
        return server.method_30611();
    }

    /** getRegistryManager (as an entity view) */
    public class_5455 method_56673() {
        return server.method_30611();
    }

    public class_5819 getRandom() {
        return random;
    }

    private final class_5819 random = class_5819.create();

    // ---- time, weather, spawn ----

    /** getTime */
    public long method_8510() {
        return time;
    }

    /** getTimeOfDay */
    public long method_8532() {
        return timeOfDay;
    }

    public void setTime(long t) {
        this.time = t;
    }

    public void setTimeOfDay(long t) {
        this.timeOfDay = t;
    }

    /** isRaining */
    public boolean method_8419() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    /** getRainGradient */
    public float method_8430(float delta) {
        return raining ? 1.0F : 0.0F;
    }

    /** getSpawnPos */
    public class_2338 method_43126() {
        return spawnPos;
    }

    /** getSpawnAngle */
    public float method_43127() {
        return spawnAngle;
    }

    public void setSpawnPos(class_2338 pos, float angle) {
        this.spawnPos = pos.method_10062();
        this.spawnAngle = angle;
    }

    // ---- blocks ----

    /** canSetBlock: inside the build height. */
    public boolean method_8477(class_2338 pos) {
        return pos.method_10264() >= MIN_Y && pos.method_10264() <= MAX_Y;
    }

    /** getBlockState */
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blocks.get(pack(pos));
        if (s != null) return s;
        if (floor != null && pos.method_10264() >= MIN_Y && pos.method_10264() <= FLOOR_TOP) return floor;
        return air();
    }

    /** getFluidState */
    public class_3610 getFluidState(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    /**
     * setBlockState: stores the state, lets the old and the new block react, keeps or replaces
     * the block entity, and with flag 1 notifies the neighbours (method_8452).
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (!method_8477(pos) || state == null) return false;
        class_2338 p = pos.method_10062();
        long k = pack(p);
        class_2680 old = method_8320(p);
        if (old == state) return false;
        boolean floorHere = floor != null && p.method_10264() <= FLOOR_TOP;
        if (state.method_26215() && !floorHere) blocks.remove(k);
        else blocks.put(k, state);
        class_2248 oldBlock = old.method_26204();
        class_2248 newBlock = state.method_26204();
        if (oldBlock != newBlock) {
            class_2586 be = blockEntities.remove(k);
            oldBlock.onStateReplaced(this, p, old, state);
            class_2586 created = newBlock.createBlockEntity(p, state);
            if (created == null && newBlock instanceof class_2478) created = new class_2625(p, state);
            if (created != null) blockEntities.put(k, created);
            newBlock.onBlockAdded(this, p, state, old);
        } else if (!blockEntities.containsKey(k)) {
            class_2586 created = newBlock.createBlockEntity(p, state);
            if (created != null) blockEntities.put(k, created);
        }
        method_8413(p, old, method_8320(p), flags);
        if ((flags & 1) != 0) method_8452(p, oldBlock);
        return true;
    }

    /** Sets a state with the usual flags (notify neighbours, update clients). */
    public boolean setBlockState(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** removeBlock: the block becomes air. */
    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, air(), 3);
    }

    /** updateListeners: would resend the block to clients; nothing to do here. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** updateNeighborsAlways: each of the six neighbours of pos gets a neighbour update. */
    public void method_8452(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 d : class_2350.values()) {
            class_2338 n = pos.method_10093(d);
            if (!method_8477(n)) continue;
            class_2680 s = method_8320(n);
            s.method_26204().neighborUpdate(this, n, s, pos);
        }
    }

    /** getBlockEntity */
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pack(pos));
    }

    /** Block entities whose position passes the filter. */
    public List<class_2586> blockEntities(Predicate<class_2338> where) {
        List<class_2586> out = new ArrayList<>();
        for (class_2586 be : blockEntities.values()) if (where.test(be.method_11016())) out.add(be);
        return out;
    }

    /** getChunk: the 16x16 column at chunk coordinates. */
    public class_2818 method_8497(int chunkX, int chunkZ) {
        return new class_2818(this, chunkX, chunkZ);
    }

    /** Every explicitly set position with its state (for saving). */
    public Map<class_2338, class_2680> setBlocks() {
        Map<class_2338, class_2680> out = new LinkedHashMap<>();
        for (Map.Entry<Long, class_2680> e : blocks.entrySet()) out.put(unpack(e.getKey()), e.getValue());
        return out;
    }

    static class_2338 unpack(long k) {
        int x = (int) (k >> 38);
        int z = (int) (k << 26 >> 38);
        int y = (int) (k << 52 >> 52);
        return new class_2338(x, y, z);
    }

    /** Stores a state without any reaction (loading a saved world). */
    public void loadBlock(class_2338 pos, class_2680 state) {
        long k = pack(pos);
        blocks.put(k, state);
        class_2586 be = state.method_26204().createBlockEntity(pos.method_10062(), state);
        if (be == null && state.method_26204() instanceof class_2478) be = new class_2625(pos.method_10062(), state);
        if (be != null) blockEntities.put(k, be);
        else blockEntities.remove(k);
    }

    /**
     * raycast: walks from the start to the end in steps of 0.05 and returns the first block that
     * is not air (fluids are passed when the context ignores them), else a miss at the end.
     */
    public class_3965 method_17742(class_3959 ctx) {
        class_243 start = ctx.getStart();
        class_243 end = ctx.getEnd();
        class_243 delta = end.subtract(start);
        double len = delta.length();
        int steps = Math.max(1, (int) Math.ceil(len / 0.05));
        class_2338 prev = class_2338.method_49638(start);
        for (int i = 0; i <= steps; i++) {
            class_243 at = start.method_1019(delta.method_1021(i / (double) steps));
            class_2338 bp = class_2338.method_49638(at);
            class_2680 s = method_8320(bp);
            if (ctx.stopsAt(s)) {
                return new class_3965(at, sideBetween(prev, bp, delta), bp, false);
            }
            prev = bp;
        }
        return class_3965.method_17778(end, sideBetween(prev, class_2338.method_49638(end), delta), class_2338.method_49638(end));
    }

    /** The face of {@code to} that the ray entered through when coming from {@code from}. */
    private static class_2350 sideBetween(class_2338 from, class_2338 to, class_243 delta) {
        int dx = from.method_10263() - to.method_10263();
        int dy = from.method_10264() - to.method_10264();
        int dz = from.method_10260() - to.method_10260();
        for (class_2350 d : class_2350.values()) {
            if (d.offsetX() == Integer.signum(dx) && d.offsetY() == Integer.signum(dy) && d.offsetZ() == Integer.signum(dz)
                    && Math.abs(dx) + Math.abs(dy) + Math.abs(dz) == 1) return d;
        }
        // diagonal step or no step: the face against the main direction of travel
        double ax = Math.abs(delta.field_1352), ay = Math.abs(delta.field_1351), az = Math.abs(delta.field_1350);
        if (ay >= ax && ay >= az) return delta.field_1351 > 0 ? class_2350.byName("down") : class_2350.byName("up");
        if (ax >= az) return delta.field_1352 > 0 ? class_2350.byName("west") : class_2350.byName("east");
        return delta.field_1350 > 0 ? class_2350.byName("north") : class_2350.byName("south");
    }

    // ---- entities ----

    /** Makes sure the saved entities are in (a server world reads them on first use). */
    protected void ensureEntitiesLoaded() {
    }

    /** spawnEntity: puts the entity into this world and fires ENTITY_LOAD. */
    public boolean method_8649(class_1297 entity) {
        ensureEntitiesLoaded();
        if (entity == null || entity.method_31481()) return false;
        if (entity instanceof class_3222) {
            // players are kept by the player manager; the world only becomes theirs
            entity.setWorld(this);
            if (this instanceof class_3218 sw) ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, sw);
            return true;
        }
        class_1297 same = entities.get(entity.method_5667());
        if (same == entity) return false;
        if (same != null && !same.method_31481()) return false;
        entity.setWorld(this);
        entities.put(entity.method_5667(), entity);
        if (this instanceof class_3218 sw) ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, sw);
        return true;
    }

    /** The players whose world is this one. */
    public List<class_3222> method_18456() {
        List<class_3222> out = new ArrayList<>();
        for (class_3222 p : server.method_3760().method_14571()) {
            if (p.method_37908() == this && !p.method_31481()) out.add(p);
        }
        return out;
    }

    /** Every live entity of this world, players included. */
    public List<class_1297> allEntities() {
        ensureEntitiesLoaded();
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities.values()) if (!e.method_31481() && e.method_37908() == this) out.add(e);
        out.addAll(method_18456());
        return out;
    }

    /** getOtherEntities: live entities other than {@code except} whose box meets {@code box}. */
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : allEntities()) {
            if (e != except && e.getBoundingBox().intersects(box)) out.add(e);
        }
        return out;
    }

    /** getEntitiesByClass */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : allEntities()) {
            if (type.isInstance(e) && e.getBoundingBox().intersects(box)) {
                T t = type.cast(e);
                if (filter == null || filter.test(t)) out.add(t);
            }
        }
        return out;
    }

    /** The entity with that UUID in this world (players too), or null. */
    public class_1297 entityByUuid(UUID id) {
        ensureEntitiesLoaded();
        class_1297 e = entities.get(id);
        if (e != null && !e.method_31481() && e.method_37908() == this) return e;
        for (class_3222 p : method_18456()) if (p.method_5667().equals(id)) return p;
        return null;
    }

    /** The entity with that network id in this world, or null. */
    public class_1297 entityById(int id) {
        for (class_1297 e : allEntities()) if (e.method_5628() == id) return e;
        return null;
    }

    // ---- explosions ----

    /**
     * createExplosion: the explosion collects its blocks and hurts entities (method_8348), then
     * breaks the blocks (method_8350); with fire, each broken position over a solid block catches
     * fire.
     */
    public class_1927 method_8537(class_1297 source, double x, double y, double z, float power, boolean fire, class_7867 type) {
        class_1927 explosion = new class_1927(this, source, x, y, z, power, fire, type);
        explosion.method_8348();
        explosion.method_8350(true);
        if (fire) {
            class_2248 fireBlock = class_2246.byId("fire");
            if (fireBlock != null) {
                for (class_2338 pos : new ArrayList<>(explosion.method_8346())) {
                    if (method_8320(pos).method_26215() && !method_8320(pos.method_10074()).method_26215()) {
                        method_8652(pos, fireBlock.method_9564(), 3);
                    }
                }
            }
        }
        return explosion;
    }

    /** What caused an explosion, which decides whether it breaks blocks. */
    public enum class_7867 {
        /** NONE: breaks no blocks */
        field_40888,
        /** BLOCK */
        field_40889,
        /** MOB */
        field_40890,
        /** TNT: the one the mod gives to players' fireballs */
        field_40891,
        /** TRIGGER */
        field_40892;

        public static final class_7867 NONE = field_40888;
        public static final class_7867 BLOCK = field_40889;
        public static final class_7867 MOB = field_40890;
        public static final class_7867 TNT = field_40891;
        public static final class_7867 TRIGGER = field_40892;

        /** Whether explosions of this kind break blocks. */
        public boolean breaksBlocks() {
            return this != field_40888 && this != field_40892;
        }
    }

    @Override
    public String toString() {
        return "World[" + registryKey.method_29177() + "]";
    }
}
