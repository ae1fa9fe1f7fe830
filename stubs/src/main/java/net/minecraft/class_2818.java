// Stand-in for Minecraft 1.21.1's WorldChunk (class_2818): plain working replacement, not the game.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A 16x16 column of a world: a view of the world's data in that column. */
public class class_2818 {
    private final class_1937 world;
    private final int chunkX;
    private final int chunkZ;

    public class_2818(class_1937 world, int chunkX, int chunkZ) {
        this.world = world;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
    }

    public class_1937 getWorld() {
        return world;
    }

    public int getChunkX() {
        return chunkX;
    }

    public int getChunkZ() {
        return chunkZ;
    }

    /** getBlockEntities: the block entities inside this column, by position. */
    public Map<class_2338, class_2586> method_12214() {
        Map<class_2338, class_2586> out = new LinkedHashMap<>();
        for (class_2586 be : world.blockEntities(p -> (p.method_10263() >> 4) == chunkX && (p.method_10260() >> 4) == chunkZ)) {
            out.put(be.method_11016(), be);
        }
        return out;
    }
}
