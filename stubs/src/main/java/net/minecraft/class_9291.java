// Stand-in for Minecraft 1.21.1's LodestoneTrackerComponent (class_9291): plain working replacement, not the game.
package net.minecraft;

import java.util.Optional;

/** Where a compass points (if anywhere) and whether it tracks a lodestone block. */
public record class_9291(Optional<class_4208> target, boolean tracked) {
    public class_9291 {
        target = target == null ? Optional.empty() : target;
    }
}
