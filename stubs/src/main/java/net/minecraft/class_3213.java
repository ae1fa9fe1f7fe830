// Stand-in for Minecraft 1.21.1's ServerBossBar (class_3213): plain working replacement, not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * A boss bar shown to a set of players. Showing it, changing its name or fill, and hiding it
 * each print one line per viewer: {@code [bossbar NAME] <name> <percent>%} or
 * {@code [bossbar NAME] removed}.
 */
public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();

    public class_3213(class_2561 name, class_1260 color, class_1261 style) {
        super(UUID.randomUUID(), name, color, style);
    }

    private String line() {
        return (name == null ? "" : name.getString()) + " " + Math.round(percent * 100.0F) + "%";
    }

    private void print(class_3222 p, String text) {
        System.out.println("[bossbar " + p.method_5820() + "] " + text);
    }

    private void changed() {
        String l = line();
        for (class_3222 p : players) print(p, l);
    }

    @Override
    public void method_5413(class_2561 name) {
        String before = this.name == null ? "" : this.name.getString();
        super.method_5413(name);
        if (!before.equals(name == null ? "" : name.getString())) changed();
    }

    @Override
    public void method_5408(float percent) {
        boolean same = Math.round(this.percent * 100.0F) == Math.round(percent * 100.0F);
        super.method_5408(percent);
        if (!same) changed();
    }

    /** addPlayer */
    public void method_14088(class_3222 player) {
        if (players.add(player)) print(player, line());
    }

    /** removePlayer */
    public void method_14089(class_3222 player) {
        if (players.remove(player)) print(player, "removed");
    }

    /** clearPlayers */
    public void method_14094() {
        for (class_3222 p : new ArrayList<>(players)) method_14089(p);
    }

    public Collection<class_3222> getPlayers() {
        return Collections.unmodifiableSet(players);
    }
}
