// Stand-in for Minecraft 1.21.1's PlayerEntity (class_1657): plain working replacement, not the game.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;

/**
 * A player: profile, inventory, the own inventory screen and the open screen, abilities,
 * hunger, item cooldowns and experience.
 */
public abstract class class_1657 extends class_1309 {
    private final GameProfile gameProfile;
    private final class_1661 inventory;
    /** playerScreenHandler */
    public final class_1723 field_7498;
    /** currentScreenHandler */
    public class_1703 field_7512;
    private final class_1656 abilities = new class_1656();
    protected final class_1702 hungerManager = new class_1702();
    private final class_1796 itemCooldownManager = new class_1796();
    /** experienceLevel */
    public int field_7520;
    /** experienceProgress */
    public float field_7510;
    public int totalExperience;
    private int screenSyncId;

    protected class_1657(class_1937 world, GameProfile profile) {
        super(class_1299.PLAYER, world);
        this.gameProfile = profile;
        setUuid(profile.getId());
        this.inventory = new class_1661(this);
        this.field_7498 = new class_1723(inventory, true, this);
        this.field_7512 = field_7498;
    }

    /** getGameProfile */
    public GameProfile method_7334() { return gameProfile; }

    @Override
    public class_2561 getName() { return class_2561.method_43470(gameProfile.getName()); }

    @Override
    public String method_5820() { return gameProfile.getName(); }

    @Override
    public String typeId() { return "minecraft:player"; }

    /** getInventory */
    public class_1661 method_31548() { return inventory; }

    /** getAbilities */
    public class_1656 method_31549() { return abilities; }

    /** getHungerManager */
    public class_1702 method_7344() { return hungerManager; }

    /** getItemCooldownManager */
    public class_1796 method_7357() { return itemCooldownManager; }

    /** getBlockInteractionRange */
    public double method_55754() { return abilities.field_7477 ? 5.0 : 4.5; }

    /**
     * Fixed false in this stub; in the game the answer comes from the player's game mode.
     */
    public boolean isSpectator() { return false; }

    public boolean isCreative() { return abilities.field_7477; }

    // ---- equipment lives in the inventory ----

    @Override
    public class_1799 method_6118(class_1304 slot) {
        if (slot == class_1304.MAINHAND) return inventory.getMainHandStack();
        if (slot == class_1304.OFFHAND) return inventory.field_7544.get(0);
        int i = armorIndex(slot);
        return i < 0 ? class_1799.field_8037 : inventory.armor.get(i);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (stack == null) stack = class_1799.field_8037;
        if (slot == class_1304.MAINHAND) {
            inventory.field_7547.set(inventory.selectedSlot, stack);
        } else if (slot == class_1304.OFFHAND) {
            inventory.field_7544.set(0, stack);
        } else {
            int i = armorIndex(slot);
            if (i >= 0) inventory.armor.set(i, stack);
        }
    }

    /** Armour list index: feet 0, legs 1, chest 2, head 3; -1 for other slots. */
    static int armorIndex(class_1304 slot) {
        if (slot == class_1304.field_6166) return 0;
        if (slot == class_1304.field_6172) return 1;
        if (slot == class_1304.field_6174) return 2;
        if (slot == class_1304.field_6169) return 3;
        return -1;
    }

    // ---- damage ----

    @Override
    public boolean isInvulnerableTo(class_1282 source) {
        if (super.isInvulnerableTo(source)) return true;
        return abilities.invulnerable && !source.method_48789(class_8103.field_42242);
    }

    // ---- talking to the player ----

    /** sendMessage: chat, or the action bar when {@code overlay}. */
    public void method_7353(class_2561 message, boolean overlay) {
        // Printed to standard output here, where the game sends the message to the player's
        // client.
        System.out.println((overlay ? "[actionbar " : "[to ") + gameProfile.getName() + "] "
                + (message == null ? "" : message.getString()));
    }

    /** playSoundToPlayer: sounds are not shown. */
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    // ---- screens ----

    /** openHandledScreen: closes the open screen, makes the new one and shows it. */
    public OptionalInt method_17355(class_3908 factory) {
        if (factory == null) return OptionalInt.empty();
        if (field_7512 != field_7498) method_7346();
        screenSyncId = screenSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenSyncId, inventory, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        if (this instanceof class_3222 self) {
            handler.setShownTo(self, factory.getDisplayName());
            handler.show();
        }
        return OptionalInt.of(screenSyncId);
    }

    /** closeHandledScreen: the open screen's close hook runs and the player is back in the own inventory. */
    public void method_7346() {
        class_1703 open = field_7512;
        field_7512 = field_7498;
        open.onClosed(this);
        if (open != field_7498) {
            if (open.getViewer() != null) System.out.println("[menu " + gameProfile.getName() + "] closed");
            open.stopShowing();
        }
    }

    // ---- dropping ----

    /** dropItem: throws the stack a little ahead of the player, out of its own pick-up reach. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        return method_7329(stack, false, retainOwnership);
    }

    /** dropItem: thrown ahead, or (throwRandomly) right where the player is. */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack == null || stack.method_7960() || world == null) return null;
        double x = method_23317(), z = method_23321();
        // The game spawns the dropped item just below eye level and gives it velocity (forward, or
        // random when thrown randomly); this stub sets it down with no motion, at foot height, 2
        // blocks ahead along the look or on the player.
        if (!throwRandomly) {
            class_243 look = method_5720();
            double len = Math.sqrt(look.field_1352 * look.field_1352 + look.field_1350 * look.field_1350);
            if (len > 1.0E-4) {
                x += look.field_1352 / len * 2.0;
                z += look.field_1350 / len * 2.0;
            }
        }
        class_1542 item = new class_1542(world, x, method_23318(), z, stack);
        item.setPickupDelay(40);
        if (retainOwnership) item.setThrower(method_5667());
        world.method_8649(item);
        return item;
    }

    // ---- ticking ----

    @Override
    public void tick() {
        super.tick();
        // Only item cooldowns advance here; the game's player tick also updates hunger on the
        // server.
        itemCooldownManager.tick();
    }

    // ---- NBT ----

    @Override
    protected void writeCustomDataToNbt(class_2487 nbt) {
        super.writeCustomDataToNbt(nbt);
        nbt.method_10566("Inventory", inventory.method_7384(new class_2499()));
        nbt.method_10569("SelectedItemSlot", inventory.selectedSlot);
        hungerManager.writeNbt(nbt);
        nbt.method_10569("XpLevel", field_7520);
        nbt.method_10548("XpP", field_7510);
        // The game also saves the player's abilities in an abilities compound; they are not saved
        // or read here.
        nbt.method_10569("XpTotal", totalExperience);
    }

    @Override
    protected void readCustomDataFromNbt(class_2487 nbt) {
        super.readCustomDataFromNbt(nbt);
        if (nbt.method_10545("Inventory")) inventory.method_7397(nbt.method_10554("Inventory", 10));
        if (nbt.method_10545("SelectedItemSlot")) inventory.setSelectedSlot(nbt.method_10550("SelectedItemSlot"));
        hungerManager.readNbt(nbt);
        if (nbt.method_10545("XpLevel")) field_7520 = nbt.method_10550("XpLevel");
        if (nbt.method_10545("XpP")) field_7510 = nbt.method_10583("XpP");
        if (nbt.method_10545("XpTotal")) totalExperience = nbt.method_10550("XpTotal");
    }
}
