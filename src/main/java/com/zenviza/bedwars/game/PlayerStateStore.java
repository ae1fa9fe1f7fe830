package com.zenviza.bedwars.game;

import com.zenviza.bedwars.BedWarsMod;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_1293;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Remembers a player's inventory, location, effects, health and game mode from before a bedwars
 * game and hands them back afterwards.
 *
 * <p>The snapshot lives in one persistent Fabric attachment on the player that is kept on death,
 * so it is still there after a restart until it is restored.
 */
public final class PlayerStateStore {

    /**
     * Persistent, so the snapshot is written with the player's data and survives a restart.
     * copyOnDeath keeps it through a death and respawn, so a player who dies mid-game still gets
     * restored.
     */
    private static final AttachmentType<class_2487> SAVED = AttachmentRegistry.<class_2487>builder()
            .persistent(class_2487.field_25128)
            .copyOnDeath()
            .buildAndRegister(class_2960.method_60655(BedWarsMod.MODID, "saved_state"));

    private PlayerStateStore() {}

    /** Touch this during init so the attachment is registered. */
    public static void init() {}

    /** Does this player have a snapshot we still owe them? (i.e. we never finished a restore) */
    public static boolean hasSaved(class_3222 player) {
        // True from save() until restore() has run. A player who disconnects mid-game keeps the
        // snapshot until a later restore.
        return player.hasAttached(SAVED);
    }

    /** Snapshot everything we need to put the player back later. */
    public static void save(class_3222 player) {
        // A second save() before a restore replaces the first snapshot, so the pre-game state
        // would be lost.
        class_2487 tag = new class_2487();
        tag.method_10566("inv", player.method_31548().method_7384(new class_2499()));
        tag.method_10582("dim", player.method_37908().method_27983().method_29177().toString());
        tag.method_10549("x", player.method_23317());
        tag.method_10549("y", player.method_23318());
        tag.method_10549("z", player.method_23321());
        tag.method_10548("yaw", player.method_36454());
        tag.method_10548("pitch", player.method_36455());
        tag.method_10569("mode", player.field_13974.method_14257().method_8379());
        tag.method_10548("health", player.method_6032());
        tag.method_10569("food", player.method_7344().method_7586());
        tag.method_10548("saturation", player.method_7344().method_7589());
        tag.method_10569("xpLevel", player.field_7520);
        tag.method_10548("xpProgress", player.field_7510);

        class_2499 effects = new class_2499();
        for (class_1293 effect : player.method_6026()) {
            effects.add(effect.method_5582());
        }
        tag.method_10566("effects", effects);
        player.setAttached(SAVED, tag);
    }

    /** Put the player back exactly as they were, then forget the snapshot. */
    public static void restore(class_3222 player) {
        if (!hasSaved(player)) return;
        // The snapshot is removed before it is applied, so a second restore() call returns early
        // instead of applying it twice.
        class_2487 tag = player.getAttached(SAVED);
        player.removeAttached(SAVED);

        // Clean out the bedwars gear before giving back the saved one.
        player.method_7346();
        player.method_31548().method_5448();
        // 10 is the NBT compound tag type. The inventory list is read back as compounds.
        player.method_31548().method_7397(tag.method_10554("inv", 10));
        player.field_7498.method_7623();
        // Effects from the game are cleared first, so only the saved ones below end up on the
        // player.
        player.method_6012();

        // Status effects the player had before the game
        class_2499 effects = tag.method_10554("effects", 10);
        for (int i = 0; i < effects.size(); i++) {
            // An entry that fails to parse comes back null and is skipped, so one bad effect
            // doesn't stop the rest.
            class_1293 effect = class_1293.method_5583(effects.method_10602(i));
            if (effect != null) player.method_6092(effect);
        }

        // Put the game mode back
        player.method_7336(class_1934.method_8384(tag.method_10550("mode")));

        player.method_5646();
        // fall distance resets to 0 so the trip back doesn't hurt
        player.field_6017 = 0.0F;
        // zero out velocity so they don't fly off after the teleport
        player.method_18799(class_243.field_1353);
        player.method_5684(false);
        class_3218 target = null;
        // If the saved dimension id doesn't parse, or that world can't be found, the player goes
        // to the overworld at the saved coordinates.
        class_2960 dim = class_2960.method_12829(tag.method_10558("dim"));
        if (dim != null) {
            target = player.field_13995.method_3847(class_5321.method_29179(class_7924.field_41223, dim));
        }
        if (target == null) {
            target = player.field_13995.method_3847(class_1937.field_25179);
        }
        // Fall distance and velocity are cleared before the teleport, so the player arrives
        // standing still.
        player.method_14251(target,
                tag.method_10574("x"),
                tag.method_10574("y"),
                tag.method_10574("z"),
                tag.method_10583("yaw"),
                tag.method_10583("pitch"));

        // Health is clamped to the range from 1 to max health. A saved 30 with max 20 gives 20,
        // and a saved 0 gives 1, so the player never comes back dead.
        player.method_6033(Math.max(1.0F, Math.min(player.method_6063(), tag.method_10583("health"))));
        player.method_7344().method_7580(tag.method_10550("food"));
        player.method_7344().method_7581(tag.method_10583("saturation"));
        player.field_7510 = tag.method_10583("xpProgress");
        player.method_14252(tag.method_10550("xpLevel"));
    }
}
