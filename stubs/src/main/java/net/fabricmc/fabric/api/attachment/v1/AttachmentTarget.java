// Stand-in for Fabric API's AttachmentTarget: plain working replacement, not the library.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.Map;
import java.util.function.Supplier;

/** Something that holds attachments (entities here); reads and writes the map the holder provides. */
public interface AttachmentTarget {
    /** The holder's attachment values keyed by their AttachmentType. */
    Map<Object, Object> attachments();

    @SuppressWarnings("unchecked")
    default <A> A getAttached(AttachmentType<A> type) {
        return (A) attachments().get(type);
    }

    default <A> A getAttachedOrThrow(AttachmentType<A> type) {
        A value = getAttached(type);
        if (value == null) throw new NullPointerException("No value attached for " + type.identifier());
        return value;
    }

    default <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) {
        A value = getAttached(type);
        return value == null ? defaultValue : value;
    }

    default <A> A getAttachedOrCreate(AttachmentType<A> type, Supplier<A> initializer) {
        A value = getAttached(type);
        if (value == null) {
            value = initializer.get();
            setAttached(type, value);
        }
        return value;
    }

    default <A> A getAttachedOrCreate(AttachmentType<A> type) {
        Supplier<A> init = type.initializer();
        if (init == null) throw new IllegalArgumentException("Attachment " + type.identifier() + " has no initializer");
        return getAttachedOrCreate(type, init);
    }

    /** Sets the value (null removes it) and returns the previous one. */
    @SuppressWarnings("unchecked")
    default <A> A setAttached(AttachmentType<A> type, A value) {
        if (value == null) return (A) attachments().remove(type);
        return (A) attachments().put(type, value);
    }

    default boolean hasAttached(AttachmentType<?> type) {
        return attachments().containsKey(type);
    }

    @SuppressWarnings("unchecked")
    default <A> A removeAttached(AttachmentType<A> type) {
        return (A) attachments().remove(type);
    }
}
