// Stand-in for Minecraft 1.21.1's ServerPlayerEntity (class_3222): plain working replacement, not the game.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

/**
 * A connected player on the server: game mode, operator level, spawn point, advancements,
 * statistics and its (recording) network handler.
 */
public class class_3222 extends class_1657 {
    /** server */
    public final MinecraftServer field_13995;
    /** interactionManager */
    public final class_3225 field_13974;
    /** networkHandler */
    public class_3244 field_13987;
    private final class_2985 advancementTracker;
    private final class_3442 statHandler = new class_3442();
    private int permissionLevel;
    private class_5321<class_1937> spawnPointDimension = class_1937.field_25179;
    private class_2338 spawnPointPosition;
    private float spawnAngle;
    private boolean spawnForced;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        this.field_13995 = server;
        this.field_13974 = new class_3225(this);
        this.field_13987 = new class_3244(this);
        this.advancementTracker = new class_2985(this);
        method_31549().update(field_13974.method_14257());
    }

    // ---- permissions ----

    /** Operator level: 0 for players, 4 for full operators. */
    public int getPermissionLevel() { return permissionLevel; }

    /**
     * The operator level is only this field here, unlike the game, which reads it from the
     * server's operator list for the player's profile.
     */
    public void setPermissionLevel(int level) { this.permissionLevel = level; }

    /** hasPermissionLevel */
    @Override
    public boolean method_5687(int level) { return permissionLevel >= level; }

    // ---- talking ----

    /** sendMessage (as a command output): a chat line. */
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }

    // ---- game mode ----

    /** changeGameMode: false if the player already was in that mode. */
    public boolean method_7336(class_1934 mode) {
        if (!field_13974.changeGameMode(mode)) return false;
        method_31549().update(mode);
        if (mode == class_1934.field_9219) stopRiding();
        return true;
    }

    /** isOnGround: a player stands on ground when the block just under its feet is not air. */
    @Override
    public boolean method_24828() {
        class_1937 w = method_37908();
        if (w == null) return super.method_24828();
        // Being on the ground is worked out on each call from the block 0.05 below the feet,
        // unlike the game, where movement collision sets a stored flag.
        return !w.method_8320(class_2338.method_49637(method_23317(), method_23318() - 0.05, method_23321())).method_26215();
    }

    @Override
    public boolean isSpectator() { return field_13974.method_14257() == class_1934.field_9219; }

    // ---- worlds, teleporting, spawn point ----

    /** getServerWorld */
    public class_3218 method_51469() { return (class_3218) method_37908(); }

    /** teleport: into {@code world} (possibly another one) at the position and rotation. */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        stopRiding();
        if (world != null && world != method_37908()) setWorld(world);
        method_5808(x, y, z, yaw, pitch);
    }

    /** getSpawnPointPosition: null when no respawn point is set. */
    public class_2338 method_26280() { return spawnPointPosition; }

    /** getSpawnPointDimension */
    public class_5321<class_1937> method_26281() { return spawnPointDimension; }

    public float getSpawnAngle() { return spawnAngle; }

    public boolean isSpawnForced() { return spawnForced; }

    /** setSpawnPoint: a null position clears the respawn point. */
    public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage) {
        if (pos == null) {
            spawnPointPosition = null;
            spawnPointDimension = class_1937.field_25179;
            spawnAngle = 0.0F;
            spawnForced = false;
            return;
        }
        boolean same = pos.equals(spawnPointPosition) && dimension == spawnPointDimension;
        if (sendMessage && !same) method_43496(class_2561.method_43470("Respawn point set"));
        spawnPointPosition = pos;
        spawnPointDimension = dimension == null ? class_1937.field_25179 : dimension;
        spawnAngle = angle;
        spawnForced = forced;
    }

    // ---- experience ----

    /** setExperienceLevel */
    public void method_14252(int level) { field_7520 = Math.max(0, level); }

    // ---- advancements and statistics ----

    /** getAdvancementTracker */
    public class_2985 method_14236() { return advancementTracker; }

    /** getStatHandler */
    public class_3442 method_14248() { return statHandler; }

    // ---- dropping ----

    /** dropItem (declared here too: every drop of a server player passes through this method). */
    @Override
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        return super.method_7329(stack, throwRandomly, retainOwnership);
    }

    // ---- death and respawn ----

    @Override
    public void onDeath(class_1282 source) {
        if (dead) return;
        dead = true;
        // The death message goes to every player as plain English text, and no game rule can turn
        // it off, unlike the game's translated death messages.
        field_13995.method_3760().broadcast(deathMessage(source));
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        method_7346();
        method_31548().method_7388();
        field_7520 = 0;
        field_7510 = 0.0F;
        totalExperience = 0;
        // The player respawns at once, inside the death call, unlike the game, where a dead player
        // stays on the death screen until the client asks to respawn.
        respawn(false);
    }

    /** The death message everyone gets. */
    protected class_2561 deathMessage(class_1282 source) {
        String name = method_7334().getName();
        class_1297 attacker = source == null ? null : source.method_5529();
        String by = attacker == null ? null : attacker.getName().getString();
        String kind = source == null ? "generic" : source.getName();
        String text = switch (kind) {
            case "explosion" -> by == null ? name + " blew up" : name + " was blown up by " + by;
            case "arrow" -> by == null ? name + " was shot" : name + " was shot by " + by;
            case "fall" -> name + " hit the ground too hard";
            case "out_of_world" -> name + " fell out of the world";
            case "player_attack", "mob_attack" -> name + " was slain by " + by;
            default -> by == null ? name + " died" : name + " died because of " + by;
        };
        return class_2561.method_43470(text);
    }

    /**
     * Puts the player back at the respawn point (or the world spawn): full health and food, no
     * effects, no fire. After a death ({@code alive} false) only the attachments that are copied
     * on death stay. Fires ServerPlayerEvents.COPY_FROM and AFTER_RESPAWN.
     */
    public void respawn(boolean alive) {
        if (!alive) {
            Map<Object, Object> kept = new HashMap<>();
            AttachmentRegistry.copyOnRespawn(attachments(), kept, false);
            attachments().clear();
            attachments().putAll(kept);
        }
        class_3218 target = null;
        double x = 0, y = 0, z = 0;
        float yaw = 0.0F;
        // Only checks that the saved dimension still exists, unlike the game, which also checks
        // that the bed or respawn anchor at that spot can still be used.
        if (spawnPointPosition != null) {
            target = field_13995.method_3847(spawnPointDimension);
            if (target != null) {
                x = spawnPointPosition.method_10263() + 0.5;
                y = spawnPointPosition.method_10264() + 1.0;
                z = spawnPointPosition.method_10260() + 0.5;
                yaw = spawnAngle;
            }
        }
        if (target == null) {
            target = field_13995.method_30002();
            class_2338 spawn = target.method_43126();
            x = spawn.method_10263() + 0.5;
            y = spawn.method_10264();
            z = spawn.method_10260() + 0.5;
            yaw = target.method_43127();
        }
        dead = false;
        method_6012();
        method_5646();
        field_6017 = 0.0F;
        method_18799(class_243.field_1353);
        method_6033(method_6063());
        method_7344().method_7580(20);
        method_7344().method_7581(5.0F);
        method_14251(target, x, y, z, yaw, 0.0F);
        // The same object is passed as both the old and the new player because respawning reuses
        // it, unlike the game, which builds a new player and copies from the old one.
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(this, this, alive);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(this, this, alive);
    }

    // ---- ticking ----

    @Override
    public void tick() {
        super.tick();
        if (field_6037) { // the velocity update the client gets after a push
            field_6037 = false;
            class_243 v = getVelocity();
            field_13987.method_14364(n -> String.format(java.util.Locale.ROOT, "[motion %s] %.2f %.2f %.2f", n, v.field_1352, v.field_1351, v.field_1350));
        }
        if (field_7512 != field_7498 && !field_7512.method_7597(this)) {
            method_7346();
        } else {
            field_7512.method_7623();
        }
    }

    // ---- NBT ----

    @Override
    protected void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
        if (world != null) nbt.method_10582("Dimension", world.method_27983().method_29177().toString());
        nbt.method_10569("playerGameType", field_13974.method_14257().method_8379());
        if (spawnPointPosition != null) {
            nbt.method_10569("SpawnX", spawnPointPosition.method_10263());
            nbt.method_10569("SpawnY", spawnPointPosition.method_10264());
            nbt.method_10569("SpawnZ", spawnPointPosition.method_10260());
            nbt.method_10548("SpawnAngle", spawnAngle);
            nbt.method_10556("SpawnForced", spawnForced);
            nbt.method_10582("SpawnDimension", spawnPointDimension.method_29177().toString());
        }
    }

    @Override
    protected void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
        if (nbt.method_10545("Dimension")) {
            class_3218 w = worldById(nbt.method_10558("Dimension"));
            if (w != null) setWorld(w);
        }
        if (nbt.method_10545("playerGameType")) method_7336(class_1934.method_8384(nbt.method_10550("playerGameType")));
        if (nbt.method_10545("SpawnX")) {
            class_3218 w = worldById(nbt.method_10558("SpawnDimension"));
            spawnPointDimension = w == null ? class_1937.field_25179 : w.method_27983();
            spawnPointPosition = new class_2338(nbt.method_10550("SpawnX"), nbt.method_10550("SpawnY"), nbt.method_10550("SpawnZ"));
            spawnAngle = nbt.method_10583("SpawnAngle");
            spawnForced = nbt.method_10577("SpawnForced");
        }
    }

    private class_3218 worldById(String id) {
        class_2960 key = class_2960.method_12829(id);
        if (key == null || field_13995 == null) return null;
        return field_13995.method_3847(class_5321.method_29179(class_7924.field_41223, key));
    }

    // ---- console ----

    @Override
    public String describe() {
        return super.describe() + " mode=" + field_13974.method_14257().getName() + " food=" + method_7344().method_7586()
                + " level=" + field_7520;
    }
}
