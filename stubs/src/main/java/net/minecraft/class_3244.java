// Stand-in for Minecraft 1.21.1's ServerPlayNetworkHandler (class_3244): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A player's connection: packets are recorded, not sent, and each prints its console line. */
public class class_3244 {
    /** player */
    public class_3222 field_14140;
    private final List<class_2596> sent = new ArrayList<>();

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    /** sendPacket: records the packet and prints what it shows the player, if anything. */
    public void method_14364(class_2596 packet) {
        if (packet == null) return;
        sent.add(packet);
        String line = packet.describe(field_14140.method_7334().getName());
        if (line != null) System.out.println(line);
    }

    /** Every packet sent so far, oldest first. */
    public List<class_2596> sentPackets() {
        return sent;
    }
}
