// Stand-in for Minecraft 1.21.1's BlockUpdateS2CPacket (class_2626): plain working replacement, not the game.
package net.minecraft;

/** Tells a client the block state at a position. Prints nothing. */
public class class_2626 implements class_2596 {
    private final class_2338 pos;
    private final class_2680 state;

    public class_2626(class_2338 pos, class_2680 state) {
        this.pos = pos.method_10062();
        this.state = state;
    }

    public class_2626(class_1937 world, class_2338 pos) {
        this(pos, world.method_8320(pos));
    }

    public class_2338 getPos() {
        return pos;
    }

    public class_2680 getState() {
        return state;
    }

    @Override
    public String describe(String playerName) {
        return null;
    }
}
