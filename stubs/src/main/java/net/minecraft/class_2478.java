// Stand-in for Minecraft 1.21.1's AbstractSignBlock (class_2478): plain working replacement, not the game.
package net.minecraft;

/** A sign of any kind: it keeps its text in a SignBlockEntity. */
public abstract class class_2478 extends class_2248 {
    protected class_2478(class_2769<?>... properties) {
        super(properties);
    }

    @Override
    public class_2586 createBlockEntity(class_2338 pos, class_2680 state) {
        return new class_2625(pos, state);
    }
}
