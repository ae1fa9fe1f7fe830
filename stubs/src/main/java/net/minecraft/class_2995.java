// Stand-in for Minecraft 1.21.1's ServerScoreboard (class_2995): plain working replacement, not the game.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** The server's scoreboard. */
public class class_2995 extends class_269 {
    private final MinecraftServer server;

    public class_2995(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }
}
