// Stand-in for Fabric API's AttachmentRegistry: plain working replacement, not the library.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2960;

/** Registers attachment types, and saves/loads the persistent ones of a holder under "fabric:attachments". */
public final class AttachmentRegistry {
    public static final String NBT_KEY = "fabric:attachments";

    private static final Map<String, AttachmentType<?>> TYPES = new LinkedHashMap<>();

    private AttachmentRegistry() {}

    public static <A> Builder<A> builder() {
        return new Builder<>();
    }

    public static <A> AttachmentType<A> create(class_2960 id) {
        return AttachmentRegistry.<A>builder().buildAndRegister(id);
    }

    public static <A> AttachmentType<A> createPersistent(class_2960 id, Codec<A> codec) {
        return AttachmentRegistry.<A>builder().persistent(codec).buildAndRegister(id);
    }

    /** The registered type with that id (as "namespace:path"), or null. */
    public static AttachmentType<?> get(String id) {
        return TYPES.get(id);
    }

    /** Writes every persistent attachment of {@code attachments} into {@code nbt} under "fabric:attachments". */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void writeAll(Map<Object, Object> attachments, class_2487 nbt) {
        // Fabric API's public AttachmentRegistry has no save or load methods; in this stub, when a
        // codec's result is not an NBT element, that attachment is dropped without any message.
        class_2487 out = new class_2487();
        for (Map.Entry<Object, Object> e : attachments.entrySet()) {
            if (!(e.getKey() instanceof AttachmentType<?> type) || !type.isPersistent() || e.getValue() == null) continue;
            Codec codec = type.persistenceCodec();
            Object encoded = codec.encode(e.getValue(), class_2509.field_11560);
            if (encoded instanceof class_2520 element) out.method_10566(type.identifier().toString(), element);
        }
        if (out.method_10541().isEmpty()) {
            nbt.method_10551(NBT_KEY);
        } else {
            nbt.method_10566(NBT_KEY, out);
        }
    }

    /** Reads the persistent attachments saved in {@code nbt} into {@code attachments}; unknown ids are skipped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void readAll(class_2487 nbt, Map<Object, Object> attachments) {
        if (!nbt.method_10545(NBT_KEY)) return;
        class_2487 saved = nbt.method_10562(NBT_KEY);
        for (String key : saved.method_10541()) {
            AttachmentType<?> type = TYPES.get(key);
            if (type == null || !type.isPersistent()) continue;
            Codec codec = type.persistenceCodec();
            Object value = codec.decode(saved.get(key), class_2509.field_11560);
            if (value != null) attachments.put(type, value);
        }
    }

    /** Copies into a respawned holder the attachments that survive death (all of them when {@code alive}). */
    public static void copyOnRespawn(Map<Object, Object> from, Map<Object, Object> to, boolean alive) {
        for (Map.Entry<Object, Object> e : from.entrySet()) {
            if (e.getKey() instanceof AttachmentType<?> type && (alive || type.copyOnDeath())) {
                to.put(type, e.getValue());
            }
        }
    }

    public static final class Builder<A> {
        private Codec<A> codec;
        private Supplier<A> initializer;
        private boolean copyOnDeath;

        private Builder() {}

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<A> copyOnDeath() {
            this.copyOnDeath = true;
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            String key = id.toString();
            if (TYPES.containsKey(key)) throw new IllegalArgumentException("Attachment type " + key + " is already registered");
            AttachmentType<A> type = new AttachmentType<>(id, codec, initializer, copyOnDeath);
            TYPES.put(key, type);
            return type;
        }
    }
}
