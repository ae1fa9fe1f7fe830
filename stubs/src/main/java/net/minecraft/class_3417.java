// Stand-in for Minecraft 1.21.1's SoundEvents (class_3417): plain working replacement, not the game.
package net.minecraft;

/** The sounds the code plays (which sound each is changes nothing here: none is ever heard). */
public final class class_3417 {
    private class_3417() {
    }

    private static class_3414 of(String id) {
        return new class_3414(id);
    }

    public static final class_3414 field_14603 = of("entity.elder_guardian.curse");
    /** an entry: a note block bass */
    public static final class_6880<class_3414> field_14624 = class_6880.method_40223(of("block.note_block.bass"));
    public static final class_3414 field_14627 = of("entity.item.pickup");
    public static final class_3414 field_14671 = of("entity.wither.death");
    public static final class_3414 field_14709 = of("entity.player.levelup");
    public static final class_3414 field_14794 = of("entity.experience_orb.pickup");
    public static final class_3414 field_14865 = of("ui.toast.challenge_complete");
    public static final class_3414 field_14879 = of("entity.enderman.teleport");
    /** an entry: a note block hat */
    public static final class_6880<class_3414> field_15015 = class_6880.method_40223(of("block.note_block.hat"));
    public static final class_3414 field_15197 = of("ui.button.click");
}
