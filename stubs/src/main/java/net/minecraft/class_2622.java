// Stand-in for Minecraft 1.21.1's BlockEntityUpdateS2CPacket (class_2622): plain working replacement, not the game.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Tells a client a block entity's data. Prints nothing. */
public class class_2622 implements class_2596 {
    private final class_2338 pos;
    private final class_2487 nbt;

    public class_2622(class_2338 pos, class_2487 nbt) {
        this.pos = pos;
        this.nbt = nbt;
    }

    /** The packet for a block entity with its current data. */
    public static class_2622 create(class_2586 blockEntity) {
        MinecraftServer server = MinecraftServer.current();
        return new class_2622(blockEntity.method_11016(),
                blockEntity.method_38242(server == null ? null : server.method_30611()));
    }

    public class_2338 getPos() {
        return pos;
    }

    public class_2487 getNbt() {
        return nbt;
    }

    @Override
    public String describe(String playerName) {
        return null;
    }
}
