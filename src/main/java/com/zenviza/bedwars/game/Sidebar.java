package com.zenviza.bedwars.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_2736;
import net.minecraft.class_274;
import net.minecraft.class_2751;
import net.minecraft.class_2757;
import net.minecraft.class_3222;
import net.minecraft.class_8646;
import net.minecraft.class_9006;

/**
 * Client-side sidebar sent with packets only.
 * The objective is created and displayed once per player; later updates only refresh the
 * title and the scores, and lines that are gone are reset.
 */
public class Sidebar {

    /**
     * Every player's packets use this one name. Score updates and resets address the objective by
     * it.
     */
    private static final String OBJECTIVE = "bedwars_sb";
    // Detached scoreboard; the objective only exists in the packets sent to the clients.
    private static final class_269 DUMMY = new class_269();

    /**
     * Per player, the de-duplicated lines last sent. A missing entry means the objective has not
     * been created on that client yet.
     */
    private final Map<UUID, List<String>> shown = new HashMap<>();

    private static class_266 objective(class_2561 title) {
        return new class_266(DUMMY, OBJECTIVE, class_274.field_1468, title,
                class_274.class_275.field_1472, false, null);
    }

    /**
     * Show (or update) the sidebar from top (first line) to bottom (last line).
     * Lines that are no longer present are removed.
     */
    public void show(class_3222 player, class_2561 title, List<String> rawLines, List<Integer> scores) {
        // Make duplicate lines unique by appending reset codes
        List<String> lines = new ArrayList<>();
        // This set also serves below as the set of current lines, for deciding which old lines to
        // reset.
        Set<String> used = new HashSet<>();
        for (String raw : rawLines) {
            String line = raw;
            while (used.contains(line)) line += "\u00a7r";
            used.add(line);
            lines.add(line);
        }

        class_266 obj = objective(title);

        List<String> old = shown.get(player.method_5667());
        if (old == null) {
            // First time: create the objective once and show it
            player.field_13987.method_14364(new class_2751(obj, 0));
            player.field_13987.method_14364(new class_2736(class_8646.field_45157, obj));
            old = List.of();
        } else {
            // Already shown: just refresh the title
            player.field_13987.method_14364(new class_2751(obj, 2));
        }

        // Remove any lines that are no longer present
        for (String oldLine : old) {
            // Lines still present are not reset. The score packet below overwrites them in place.
            if (!used.contains(oldLine)) {
                player.field_13987.method_14364(new class_9006(oldLine, OBJECTIVE));
            }
        }
        // Add/update all current lines
        for (int i = 0; i < lines.size(); i++) {
            // Missing or short scores fall back to descending values. Three lines get 3, 2, 1, so
            // the first line shows at the top.
            int score = scores != null && i < scores.size() ? scores.get(i) : (lines.size() - i);
            player.field_13987.method_14364(
                    new class_2757(lines.get(i), OBJECTIVE, score, Optional.empty(), Optional.empty()));
        }

        // The de-duplicated texts are stored, because those are the holder names the client knows.
        shown.put(player.method_5667(), lines);
    }

    /** Clear this player's sidebar. */
    public void hide(class_3222 player) {
        List<String> old = shown.remove(player.method_5667());
        if (old != null) {
            // Mode 1 removes the objective, so the title is irrelevant. Nothing is sent if no
            // sidebar was shown.
            player.field_13987.method_14364(new class_2751(objective(class_2561.method_43473()), 1));
        }
    }

    /** Drop cached state when a player leaves so a rejoin starts fresh (no in-place update on a dead sidebar). */
    public void forget(UUID id) {
        // No packet is sent. The next show() recreates the objective from scratch.
        shown.remove(id);
    }
}
