package com.zenviza.bedwars;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.server.MinecraftServer;

/** Points the mod at a fresh working folder with a server, for tests of rules that read files. */
public final class ModFiles {
    private ModFiles() {}

    public static Path fresh() throws Exception {
        Path dir = Files.createTempDirectory("bedwars-test");
        FabricLoaderImpl.INSTANCE.setGameDir(dir);
        BedWarsMod.setServer(new MinecraftServer(dir));
        return Files.createDirectories(dir.resolve("config").resolve("bedwars"));
    }
}
