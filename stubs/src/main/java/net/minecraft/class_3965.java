// Stand-in for Minecraft 1.21.1's BlockHitResult (class_3965): plain working replacement, not the game.
package net.minecraft;

/** A ray's hit on a block face (or a miss, which keeps the end point). */
public class class_3965 extends class_239 {
    private final class_2350 side;
    private final class_2338 blockPos;
    private final boolean missed;
    private final boolean insideBlock;

    public class_3965(class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        this(false, pos, side, blockPos, insideBlock);
    }

    private class_3965(boolean missed, class_243 pos, class_2350 side, class_2338 blockPos, boolean insideBlock) {
        super(pos);
        this.missed = missed;
        this.side = side;
        this.blockPos = blockPos;
        this.insideBlock = insideBlock;
    }

    /** createMissed */
    public static class_3965 method_17778(class_243 pos, class_2350 side, class_2338 blockPos) {
        return new class_3965(true, pos, side, blockPos, false);
    }

    public static class_3965 createMissed(class_243 pos, class_2350 side, class_2338 blockPos) {
        return method_17778(pos, side, blockPos);
    }

    /** A hit on the given face of a block, at the centre of that face. */
    public static class_3965 onFace(class_2338 blockPos, class_2350 side) {
        class_243 c = class_243.method_24953(blockPos)
                .add(side.offsetX() * 0.5, side.offsetY() * 0.5, side.offsetZ() * 0.5);
        return new class_3965(c, side, blockPos, false);
    }

    /** getBlockPos */
    public class_2338 method_17777() {
        return blockPos;
    }

    /** getSide */
    public class_2350 method_17780() {
        return side;
    }

    public boolean isInsideBlock() {
        return insideBlock;
    }

    @Override
    public class_240 method_17783() {
        return missed ? class_240.field_1333 : class_240.field_1332;
    }

    @Override
    public String toString() {
        return (missed ? "miss " : "block ") + blockPos + " " + side;
    }
}
