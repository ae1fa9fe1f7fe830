// Stand-in for Minecraft 1.21.1's BlockEntity (class_2586): plain working replacement, not the game.
package net.minecraft;

/** Extra data kept by a block at a position (sign text...), written to and read from NBT. */
public abstract class class_2586 {
    private final String typeId;
    private final class_2338 pos;
    private class_2680 cachedState;
    private boolean dirty;

    protected class_2586(String typeId, class_2338 pos, class_2680 state) {
        this.typeId = typeId;
        this.pos = pos.method_10062();
        this.cachedState = state;
    }

    /** getPos */
    public class_2338 method_11016() {
        return pos;
    }

    public String getTypeId() {
        return typeId;
    }

    public class_2680 getCachedState() {
        return cachedState;
    }

    public void setCachedState(class_2680 state) {
        this.cachedState = state;
    }

    /** Writes this block entity's own data. */
    protected void writeData(class_2487 nbt, class_7225.class_7874 lookup) {
    }

    /** Reads this block entity's own data. */
    protected void readData(class_2487 nbt, class_7225.class_7874 lookup) {
    }

    /** createNbtWithIdentifyingData: the data plus id and x, y, z. */
    public class_2487 method_38242(class_7225.class_7874 lookup) {
        class_2487 nbt = new class_2487();
        writeData(nbt, lookup);
        nbt.method_10582("id", typeId);
        nbt.method_10569("x", pos.method_10263());
        nbt.method_10569("y", pos.method_10264());
        nbt.method_10569("z", pos.method_10260());
        return nbt;
    }

    /** read */
    public void method_58690(class_2487 nbt, class_7225.class_7874 lookup) {
        readData(nbt, lookup);
    }

    /** markDirty */
    public void method_5431() {
        dirty = true;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void clearDirty() {
        dirty = false;
    }

    /** toUpdatePacket: the packet that would send this block entity's data to clients, or null. */
    public class_2596 method_38249() {
        return null;
    }
}
