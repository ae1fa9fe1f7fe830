// Stand-in for Minecraft 1.21.1's SignBlockEntity (class_2625): plain working replacement, not the game.
package net.minecraft;

/** A sign's text (front and back) and whether it is waxed (waxed signs can't be edited). */
public class class_2625 extends class_2586 {
    private class_8242 frontText = new class_8242();
    private class_8242 backText = new class_8242();
    private boolean waxed;

    public class_2625(class_2338 pos, class_2680 state) {
        super("minecraft:sign", pos, state);
    }

    /** getFrontText */
    public class_8242 method_49853() {
        return frontText;
    }

    public class_8242 getBackText() {
        return backText;
    }

    /** setText: returns whether the text changed. */
    public boolean method_49840(class_8242 text, boolean front) {
        class_8242 old = front ? frontText : backText;
        if (old.equals(text)) return false;
        if (front) frontText = text;
        else backText = text;
        method_5431();
        return true;
    }

    /** setWaxed: returns whether it changed. */
    public boolean method_49849(boolean waxed) {
        if (this.waxed == waxed) return false;
        this.waxed = waxed;
        method_5431();
        return true;
    }

    public boolean isWaxed() {
        return waxed;
    }

    @Override
    protected void writeData(class_2487 nbt, class_7225.class_7874 lookup) {
        nbt.method_10566("front_text", frontText.toNbt(lookup));
        nbt.method_10566("back_text", backText.toNbt(lookup));
        nbt.method_10556("is_waxed", waxed);
    }

    @Override
    protected void readData(class_2487 nbt, class_7225.class_7874 lookup) {
        if (nbt.method_10573("front_text", 10)) frontText = class_8242.fromNbt(nbt.method_10562("front_text"), lookup);
        if (nbt.method_10573("back_text", 10)) backText = class_8242.fromNbt(nbt.method_10562("back_text"), lookup);
        waxed = nbt.method_10577("is_waxed");
    }

    /** toUpdatePacket */
    @Override
    public class_2622 method_38249() {
        return class_2622.create(this);
    }
}
