// Stand-in for Minecraft 1.21.1's PlayerAbilities (class_1656): plain working replacement, not the game.
package net.minecraft;

/** What a player's game mode lets them do. */
public class class_1656 {
    public boolean invulnerable;
    public boolean flying;
    public boolean allowFlying;
    /** creativeMode */
    public boolean field_7477;
    public boolean allowModifyWorld = true;

    /** Sets the abilities that go with a game mode. */
    public void update(class_1934 mode) {
        boolean creative = mode.method_8379() == 1;
        boolean spectator = mode == class_1934.field_9219;
        field_7477 = creative;
        invulnerable = creative || spectator;
        allowFlying = creative || spectator;
        if (!allowFlying) flying = false;
        if (spectator) flying = true;
        allowModifyWorld = mode == class_1934.field_9215 || creative;
    }
}
