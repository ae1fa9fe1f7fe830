// Stand-in for Fabric API's ServerMessageEvents: plain working replacement, not the library.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;
import net.minecraft.class_7471;

/** Fired by the server console before a chat message is sent; any listener returning false stops it. */
public final class ServerMessageEvents {
    private ServerMessageEvents() {}

    public static final Event<AllowChatMessage> ALLOW_CHAT_MESSAGE = EventFactory.createArrayBacked(AllowChatMessage.class,
            listeners -> (message, sender, params) -> {
                for (AllowChatMessage l : listeners) if (!l.allowChatMessage(message, sender, params)) return false;
                return true;
            });

    public static final Event<ChatMessage> CHAT_MESSAGE = EventFactory.createArrayBacked(ChatMessage.class,
            listeners -> (message, sender, params) -> {
                for (ChatMessage l : listeners) l.onChatMessage(message, sender, params);
            });

    /** {@code params} describes the message type (here the plain chat type's name, "minecraft:chat"). */
    @FunctionalInterface
    public interface AllowChatMessage { boolean allowChatMessage(class_7471 message, class_3222 sender, Object params); }

    @FunctionalInterface
    public interface ChatMessage { void onChatMessage(class_7471 message, class_3222 sender, Object params); }
}
