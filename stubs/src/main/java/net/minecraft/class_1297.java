// Stand-in for Minecraft 1.21.1's Entity (class_1297): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;

/**
 * Something in a world with an id, a UUID, command tags, a position, rotation and velocity.
 * The world calls {@link #tick()} once per server tick.
 */
public abstract class class_1297 implements AttachmentTarget {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private UUID uuid = UUID.randomUUID();
    protected final class_1299<?> type;
    protected class_1937 world;

    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private float headYaw;
    private float bodyYaw;
    private class_243 velocity = class_243.field_1353;

    /** velocityModified */
    public boolean field_6037;
    /** fallDistance */
    public float field_6017;

    private final Set<String> commandTags = new LinkedHashSet<>();
    private class_2561 customName;
    private boolean customNameVisible;
    private boolean invulnerable;
    private boolean silent;
    private boolean onGround = true;
    private int fireTicks;
    private boolean removed;
    private class_1297 vehicle;
    private final List<class_1297> passengers = new ArrayList<>();
    private final Map<Object, Object> attachments = new HashMap<>();
    protected int age;
    private class_5819 random;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    // ---- identity ----

    /** getId */
    public int method_5628() { return id; }

    /** getUuid */
    public UUID method_5667() { return uuid; }

    public void setUuid(UUID uuid) { this.uuid = uuid; }

    public class_1299<?> getType() { return type; }

    /** The registry id of this entity's type, e.g. minecraft:sheep. */
    public String typeId() {
        class_2960 id = type == null ? null : class_7923.field_41177.method_10221(type);
        return id == null ? "?" : id.toString();
    }

    /** getNameForScoreboard */
    public String method_5820() { return uuid.toString(); }

    /** The custom name, or the type's name. */
    public class_2561 getName() {
        if (customName != null) return customName;
        // Gives a literal of the registry id such as minecraft:sheep, while Minecraft gives the
        // entity type's translatable name.
        return class_2561.method_43470(typeId());
    }

    /** getWorld */
    public class_1937 method_37908() { return world; }

    public void setWorld(class_1937 world) { this.world = world; }

    /** getRegistryManager */
    public class_5455 method_56673() { return world == null ? null : world.method_30349(); }

    /** getRandom */
    public class_5819 method_59922() {
        if (random == null) random = class_5819.create();
        return random;
    }

    /** hasPermissionLevel: plain entities have none. */
    public boolean method_5687(int level) { return false; }

    // ---- command tags ----

    /** getCommandTags: the live, changeable set. */
    public Set<String> method_5752() { return commandTags; }

    /** addCommandTag */
    public boolean method_5780(String tag) {
        if (commandTags.size() >= 1024) return false;
        return commandTags.add(tag);
    }

    /** removeCommandTag */
    public boolean method_5738(String tag) { return commandTags.remove(tag); }

    // ---- position, rotation, velocity ----

    /** getX */
    public double method_23317() { return x; }

    /** getY */
    public double method_23318() { return y; }

    /** getZ */
    public double method_23321() { return z; }

    /** getPos */
    public class_243 method_19538() { return new class_243(x, y, z); }

    /** getBlockPos */
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public float getHeight() { return type == null ? 1.0F : type.height(); }

    public float getWidth() { return type == null ? 0.6F : type.width(); }

    public float getStandingEyeHeight() { return getHeight() * 0.85F; }

    /** getEyeY */
    public double method_23320() { return y + getStandingEyeHeight(); }

    /** getEyePos */
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }

    /** The box the entity takes up. */
    public class_238 getBoundingBox() {
        double w = getWidth() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + getHeight(), z + w);
    }

    /** getYaw */
    public float method_36454() { return yaw; }

    /** getPitch */
    public float method_36455() { return pitch; }

    public void setYaw(float yaw) { this.yaw = yaw; }

    public void setPitch(float pitch) { this.pitch = Math.max(-90.0F, Math.min(90.0F, pitch)); }

    public float getHeadYaw() { return headYaw; }

    public float getBodyYaw() { return bodyYaw; }

    /** setHeadYaw */
    public void method_5847(float yaw) { this.headYaw = yaw; }

    /** setBodyYaw */
    public void method_5636(float yaw) { this.bodyYaw = yaw; }

    /** getRotationVector: the unit vector the entity looks along. */
    public class_243 method_5720() {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        double cp = Math.cos(p);
        return new class_243(Math.sin(w) * cp, -Math.sin(p), Math.cos(w) * cp);
    }

    /** getHorizontalFacing */
    public class_2350 method_5735() { return class_2350.fromYaw(yaw); }

    /** setPosition */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Passengers are moved at once here; in Minecraft each passenger follows its vehicle
        // during its own riding tick instead.
        for (class_1297 p : passengers) p.updatePassengerPosition(this);
    }

    /** refreshPositionAndAngles */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        setYaw(yaw);
        setPitch(pitch);
        this.headYaw = yaw;
        this.bodyYaw = yaw;
        method_5814(x, y, z);
    }

    /** requestTeleport */
    public void method_5859(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public class_243 getVelocity() { return velocity; }

    /** setVelocity */
    public void method_18799(class_243 v) { this.velocity = v == null ? class_243.field_1353 : v; }

    public void setVelocity(double x, double y, double z) { method_18799(new class_243(x, y, z)); }

    /** squaredDistanceTo */
    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double squaredDistanceTo(double ox, double oy, double oz) {
        double dx = x - ox, dy = y - oy, dz = z - oz;
        return dx * dx + dy * dy + dz * dz;
    }

    /** raycast: the first block along the look direction within maxDistance. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 start = method_33571();
        class_243 end = start.method_1019(method_5720().method_1021(maxDistance));
        // tickDelta and includeFluids are never read, so this always casts from the current eye
        // position with one fixed shape and fluid mode, unlike Minecraft, where includeFluids
        // picks whether fluids stop the ray.
        return world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559,
                class_3959.class_242.field_1348, this));
    }

    // ---- state flags ----

    /** isOnGround */
    public boolean method_24828() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    /** setCustomName */
    public void method_5665(class_2561 name) { this.customName = name; }

    public class_2561 getCustomName() { return customName; }

    public boolean hasCustomName() { return customName != null; }

    /** setCustomNameVisible */
    public void method_5880(boolean visible) { this.customNameVisible = visible; }

    public boolean isCustomNameVisible() { return customNameVisible; }

    /** setInvulnerable */
    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean isInvulnerable() { return invulnerable; }

    /** setSilent */
    public void method_5803(boolean silent) { this.silent = silent; }

    public boolean isSilent() { return silent; }

    /** isOnFire */
    public boolean method_5809() { return fireTicks > 0; }

    public void setOnFireFor(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }

    public int getFireTicks() { return fireTicks; }

    /** extinguish */
    public void method_5646() { fireTicks = 0; }

    /** isRemoved */
    public boolean method_31481() { return removed; }

    /** isAlive */
    public boolean method_5805() { return !removed; }

    /** discard: removes the entity from its world. */
    public void method_31472() {
        if (removed) return;
        removed = true;
        stopRiding();
        for (class_1297 p : new ArrayList<>(passengers)) p.stopRiding();
    }

    public int getAge() { return age; }

    // ---- riding ----

    /** startRiding */
    public boolean method_5873(class_1297 entity, boolean force) {
        // force is ignored, so no vehicle-side checks run; Minecraft uses force to skip the
        // vehicle's own riding checks.
        if (entity == null || entity == this || entity.method_31481()) return false;
        if (vehicle == entity) return false;
        for (class_1297 v = entity; v != null; v = v.vehicle) if (v == this) return false;
        stopRiding();
        vehicle = entity;
        entity.passengers.add(this);
        updatePassengerPosition(entity);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public class_1297 getVehicle() { return vehicle; }

    public boolean hasVehicle() { return vehicle != null; }

    public List<class_1297> getPassengerList() { return List.copyOf(passengers); }

    /** Sits on top of the vehicle. */
    protected void updatePassengerPosition(class_1297 vehicle) {
        // Every vehicle seats passengers at its top centre; in Minecraft the vehicle places each
        // passenger at its own attachment point.
        method_5814(vehicle.x, vehicle.y + vehicle.getHeight(), vehicle.z);
    }

    // ---- ticking ----

    /** One server tick. */
    public void tick() {
        age++;
        // The countdown never hurts the entity; in Minecraft burning entities take fire damage as
        // the ticks run down.
        if (fireTicks > 0) fireTicks--;
        if (vehicle != null) {
            if (vehicle.method_31481() || vehicle.world != world) stopRiding();
            else updatePassengerPosition(vehicle);
        }
    }

    // ---- attachments ----

    /** The Fabric attachments held by this entity. */
    @Override
    public Map<Object, Object> attachments() { return attachments; }

    // ---- NBT ----

    /** writeNbt: position, rotation, tags, name, flags and persistent attachments. */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10582("id", typeId());
        // The UUID is saved as a string, while Minecraft stores it as an int array, so this data
        // and the game's do not load into each other.
        nbt.method_10582("UUID", uuid.toString());
        // Position and motion are saved as separate double keys, and yaw and pitch as separate
        // floats, where Minecraft uses Pos, Motion and Rotation lists.
        nbt.method_10549("PosX", x);
        nbt.method_10549("PosY", y);
        nbt.method_10549("PosZ", z);
        nbt.method_10549("MotionX", velocity.field_1352);
        nbt.method_10549("MotionY", velocity.field_1351);
        nbt.method_10549("MotionZ", velocity.field_1350);
        nbt.method_10548("Yaw", yaw);
        nbt.method_10548("Pitch", pitch);
        nbt.method_10548("FallDistance", field_6017);
        nbt.method_10569("Fire", fireTicks);
        nbt.method_10556("OnGround", onGround);
        nbt.method_10556("Invulnerable", invulnerable);
        nbt.method_10556("Silent", silent);
        if (customName != null) {
            nbt.method_10582("CustomName", class_2561.class_2562.method_10867(customName, method_56673()));
        }
        if (customNameVisible) nbt.method_10556("CustomNameVisible", true);
        if (!commandTags.isEmpty()) {
            class_2487 tags = new class_2487();
            int i = 0;
            // Tags are saved as a compound keyed "0", "1" and so on, while Minecraft saves a
            // string list; method_5651 reads keys upward from "0" until one is missing.
            for (String t : commandTags) tags.method_10582(Integer.toString(i++), t);
            nbt.method_10566("Tags", tags);
        }
        AttachmentRegistry.writeAll(attachments, nbt);
        writeCustomDataToNbt(nbt);
        return nbt;
    }

    /** readNbt: the reverse of {@link #method_5647}; keys that are missing keep their value. */
    public void method_5651(class_2487 nbt) {
        if (nbt.method_10545("UUID")) {
            try {
                uuid = UUID.fromString(nbt.method_10558("UUID"));
            } catch (IllegalArgumentException ignored) {
                // keep the current id
            }
        }
        if (nbt.method_10545("PosX")) {
            method_5814(nbt.method_10574("PosX"), nbt.method_10574("PosY"), nbt.method_10574("PosZ"));
        }
        if (nbt.method_10545("MotionX")) {
            setVelocity(nbt.method_10574("MotionX"), nbt.method_10574("MotionY"), nbt.method_10574("MotionZ"));
        }
        if (nbt.method_10545("Yaw")) {
            setYaw(nbt.method_10583("Yaw"));
            setPitch(nbt.method_10583("Pitch"));
            headYaw = yaw;
            bodyYaw = yaw;
        }
        if (nbt.method_10545("FallDistance")) field_6017 = nbt.method_10583("FallDistance");
        if (nbt.method_10545("Fire")) fireTicks = nbt.method_10550("Fire");
        if (nbt.method_10545("OnGround")) onGround = nbt.method_10577("OnGround");
        if (nbt.method_10545("Invulnerable")) invulnerable = nbt.method_10577("Invulnerable");
        if (nbt.method_10545("Silent")) silent = nbt.method_10577("Silent");
        if (nbt.method_10545("CustomName")) customName = textFromJson(nbt.method_10558("CustomName"));
        if (nbt.method_10545("CustomNameVisible")) customNameVisible = nbt.method_10577("CustomNameVisible");
        if (nbt.method_10545("Tags")) {
            class_2487 tags = nbt.method_10562("Tags");
            commandTags.clear();
            for (int i = 0; tags.method_10545(Integer.toString(i)); i++) {
                commandTags.add(tags.method_10558(Integer.toString(i)));
            }
        }
        if (nbt.method_10545(AttachmentRegistry.NBT_KEY)) {
            attachments.clear();
            AttachmentRegistry.readAll(nbt, attachments);
        }
        readCustomDataFromNbt(nbt);
    }

    /** Subclasses add their own keys here. */
    protected void writeCustomDataToNbt(class_2487 nbt) {
    }

    /** Subclasses read their own keys here. */
    protected void readCustomDataFromNbt(class_2487 nbt) {
    }

    /** Reads a text saved as JSON; a malformed one becomes a literal. */
    protected static class_2561 textFromJson(String json) {
        class_2561 t = null;
        try {
            t = class_2561.class_2562.fromJson(json, null);
        } catch (RuntimeException ignored) {
            // fall back below
        }
        return t != null ? t : class_2561.method_43470(json);
    }

    /** interact: a player's right-click with a hand, after the use-entity event let it through. */
    public class_1269 interact(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    // ---- console ----

    /** One line for the console's entity listing. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(method_5628()).append(' ').append(typeId())
                .append(String.format(java.util.Locale.ROOT, " %.2f %.2f %.2f", x, y, z));
        if (customName != null) sb.append(" name=\"").append(customName.getString()).append('"');
        if (!commandTags.isEmpty()) sb.append(" tags=").append(String.join(",", commandTags));
        if (vehicle != null) sb.append(" riding=").append(vehicle.method_5628());
        return sb.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + describe() + "]";
    }
}
