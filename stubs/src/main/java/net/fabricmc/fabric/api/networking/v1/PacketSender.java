// Stand-in for Fabric API's PacketSender: plain working replacement, not the library.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2596;

/** Sends packets to one player. */
@FunctionalInterface
public interface PacketSender {
    void sendPacket(class_2596 packet);
}
