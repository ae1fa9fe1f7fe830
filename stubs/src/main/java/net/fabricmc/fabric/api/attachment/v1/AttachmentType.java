// Stand-in for Fabric API's AttachmentType: plain working replacement, not the library.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.class_2960;

/** The key of one kind of data attached to entities: its id, how it is saved and whether it survives death. */
public final class AttachmentType<A> {
    private final class_2960 identifier;
    private final Codec<A> persistenceCodec;
    private final Supplier<A> initializer;
    private final boolean copyOnDeath;

    AttachmentType(class_2960 identifier, Codec<A> persistenceCodec, Supplier<A> initializer, boolean copyOnDeath) {
        this.identifier = identifier;
        this.persistenceCodec = persistenceCodec;
        this.initializer = initializer;
        this.copyOnDeath = copyOnDeath;
    }

    public class_2960 identifier() { return identifier; }
    public Codec<A> persistenceCodec() { return persistenceCodec; }
    public boolean isPersistent() { return persistenceCodec != null; }
    public Supplier<A> initializer() { return initializer; }
    public boolean copyOnDeath() { return copyOnDeath; }

    @Override
    public String toString() { return "AttachmentType[" + identifier + "]"; }
}
