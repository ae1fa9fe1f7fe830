// Stand-in for Minecraft 1.21.1's Scoreboard (class_269): plain working replacement, not the game.
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Teams and which score holder (player name) is in which team. */
public class class_269 {
    private final Map<String, class_268> teams = new LinkedHashMap<>();
    private final Map<String, class_268> teamOfHolder = new HashMap<>();

    /** getTeam */
    public class_268 method_1153(String name) {
        return teams.get(name);
    }

    /** addTeam: fails if a team of that name exists. */
    public class_268 method_1171(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        class_268 t = new class_268(this, name);
        teams.put(name, t);
        return t;
    }

    /** removeTeam: also drops its members. */
    public void method_1191(class_268 team) {
        if (teams.get(team.method_1197()) != team) return;
        teams.remove(team.method_1197());
        for (String m : team.members) teamOfHolder.remove(m);
        team.members.clear();
    }

    /** addScoreHolderToTeam: leaves the old team first. */
    public boolean method_1172(String holder, class_268 team) {
        if (team == null || teams.get(team.method_1197()) != team) return false;
        class_268 old = teamOfHolder.get(holder);
        if (old == team) return false;
        if (old != null) old.members.remove(holder);
        team.members.add(holder);
        teamOfHolder.put(holder, team);
        return true;
    }

    /** clearTeam: true if the holder was in a team. */
    public boolean method_1195(String holder) {
        class_268 old = teamOfHolder.remove(holder);
        if (old == null) return false;
        old.members.remove(holder);
        return true;
    }

    /** The team of a score holder, or null. */
    public class_268 teamOf(String holder) {
        return teamOfHolder.get(holder);
    }

    public Collection<class_268> teams() {
        return Collections.unmodifiableCollection(teams.values());
    }
}
