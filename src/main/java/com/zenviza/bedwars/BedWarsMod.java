package com.zenviza.bedwars;

import com.mojang.logging.LogUtils;

import net.fabricmc.api.ModInitializer;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;

/**
 * Bed Wars for Fabric. Setup is done in-game through {@code /bw admin <arena>}.
 */
public class BedWarsMod implements ModInitializer {

    public static final String MODID = "bedwars";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Held statically so code without a server reference can reach it; null until setServer is
     * called.
     */
    private static MinecraftServer server;

    public static MinecraftServer server() {
        return server;
    }

    public static void setServer(MinecraftServer s) {
        server = s;
    }

    @Override
    public void onInitialize() {
        GameEvents.register();
    }
}
