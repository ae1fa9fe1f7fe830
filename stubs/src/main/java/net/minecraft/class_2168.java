// Stand-in for Minecraft 1.21.1's ServerCommandSource (class_2168): plain working replacement, not the game.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

/** Who runs a command: a player (with that player's permission, world and position) or the server console. */
public class class_2168 implements class_2172 {
    /** The permission level of the server console. */
    public static final int CONSOLE_LEVEL = 4;

    private final MinecraftServer server;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    /** The source of a command typed by a player. */
    public static class_2168 forPlayer(class_3222 player) {
        return new class_2168(player.field_13995, player);
    }

    /** The source of a command typed at the server console. */
    public static class_2168 console(MinecraftServer server) {
        return new class_2168(server, null);
    }

    /** getServer */
    public MinecraftServer method_9211() {
        return server;
    }

    /** getPlayerOrThrow */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw CommandSyntaxException.of("A player is required to run this command here");
        return player;
    }

    /** The player, or null for the console. */
    public class_3222 player() {
        return player;
    }

    /** The player's name, or "console". */
    public String name() {
        return player == null ? "console" : player.method_7334().getName();
    }

    /** Where the command runs: the player's position, or the centre of the overworld spawn block. */
    public class_243 position() {
        if (player != null) return player.method_19538();
        class_2338 spawn = server.method_30002().method_43126();
        return new class_243(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
    }

    /** The player's world, or the overworld. */
    public class_3218 world() {
        return player != null ? player.method_51469() : server.method_30002();
    }

    /** Sends text to whoever runs the command: a player's chat, or the console line {@code [to console] text}. */
    public void sendMessage(class_2561 text) {
        if (player != null) {
            player.method_7353(text, false);
        } else {
            System.out.println("[to console] " + text.getString());
        }
    }

    /** sendError */
    public void method_9213(class_2561 message) {
        sendMessage(message);
    }

    /** sendFeedback */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        sendMessage(feedback.get());
    }

    /** hasPermissionLevel: a player's op level (ops 4, others 0); the console has 4. */
    @Override
    public boolean method_9259(int level) {
        return player != null ? player.method_5687(level) : level <= CONSOLE_LEVEL;
    }
}
