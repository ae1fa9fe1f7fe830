// Stand-in for Minecraft 1.21.1's EntityType (class_1299): plain working replacement, not the game.
package net.minecraft;

/** A kind of entity: how to make one, its spawn group and its size. */
public class class_1299<T extends class_1297> {

    /** Makes a new entity of a type in a world. */
    @FunctionalInterface
    public interface Factory<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** VILLAGER */
    public static final class_1299<class_1646> field_6077 =
            register("villager", class_1646::new, class_1311.MISC, 0.6F, 1.95F);
    /** SHEEP */
    public static final class_1299<class_1472> field_6115 =
            register("sheep", class_1472::new, class_1311.CREATURE, 0.9F, 1.3F);
    /** ARMOR_STAND */
    public static final class_1299<class_1531> field_6131 =
            register("armor_stand", class_1531::new, class_1311.MISC, 0.5F, 1.975F);
    /** IRON_GOLEM */
    public static final class_1299<class_1439> field_6147 =
            register("iron_golem", class_1439::new, class_1311.MISC, 1.4F, 2.7F);
    /** A living MISC mob offered as a shopkeeper: the snow golem. */
    public static final class_1299<SnowGolemEntity> field_6047 =
            register("snow_golem", SnowGolemEntity::new, class_1311.MISC, 0.7F, 1.9F);
    /** TEXT_DISPLAY */
    public static final class_1299<class_8113.class_8123> field_42457 =
            register("text_display", class_8113.class_8123::new, class_1311.MISC, 0.0F, 0.0F);

    public static final class_1299<ZombieEntity> ZOMBIE =
            register("zombie", ZombieEntity::new, class_1311.MONSTER, 0.6F, 1.95F);
    public static final class_1299<class_1542> ITEM =
            register("item", class_1542::new, class_1311.MISC, 0.25F, 0.25F);
    public static final class_1299<class_1541> TNT =
            register("tnt", class_1541::new, class_1311.MISC, 0.98F, 0.98F);
    public static final class_1299<class_1540> FALLING_BLOCK =
            register("falling_block", class_1540::new, class_1311.MISC, 0.98F, 0.98F);
    public static final class_1299<class_1674> FIREBALL =
            register("fireball", class_1674::new, class_1311.MISC, 1.0F, 1.0F);
    public static final class_1299<class_1665> ARROW =
            register("arrow", class_1665::new, class_1311.MISC, 0.5F, 0.5F);
    public static final class_1299<ItemFrameEntity> ITEM_FRAME =
            register("item_frame", ItemFrameEntity::new, class_1311.MISC, 0.5F, 0.5F);
    public static final class_1299<class_1303> EXPERIENCE_ORB =
            register("experience_orb", class_1303::new, class_1311.MISC, 0.5F, 0.5F);
    /** Players are made by the server when someone connects, never by {@link #method_5883}. */
    public static final class_1299<class_3222> PLAYER =
            register("player", null, class_1311.MISC, 0.6F, 1.8F);

    private final Factory<T> factory;
    private final class_1311 spawnGroup;
    private final float width;
    private final float height;

    public class_1299(Factory<T> factory, class_1311 spawnGroup, float width, float height) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String name, Factory<T> factory,
                                                                class_1311 group, float width, float height) {
        class_1299<T> type = new class_1299<>(factory, group, width, height);
        class_7923.field_41177.register(class_2960.method_60656(name), type);
        return type;
    }

    /** create: a new entity of this type in the world (not yet spawned), or null. */
    public T method_5883(class_1937 world) {
        return factory == null ? null : factory.create(this, world);
    }

    /** getSpawnGroup */
    public class_1311 method_5891() { return spawnGroup; }

    public float width() { return width; }

    public float height() { return height; }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id == null ? "entity_type" : id.toString();
    }
}
