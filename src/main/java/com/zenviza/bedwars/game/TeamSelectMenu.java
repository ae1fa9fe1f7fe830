/*
 * Shows a menu whose box holds one item per team of a Game and turns a click on a team's slot into
 * a call to game.selectTeam. open sizes the box to the team count in rows of nine, capped at six,
 * and hands it to the private constructor, which fills it through render. Each item shows the
 * team's member count against its maximum and lists the member names. Clicks that hit no team only
 * call method_34252, and method_7597 keeps the menu valid only while game.player returns a
 * non-null entry for the viewer.
 */
package com.zenviza.bedwars.game;

import com.zenviza.bedwars.util.Msg;
import com.zenviza.bedwars.util.Ui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_747;

/** Team picker: one slot per team. */
public class TeamSelectMenu extends class_1707 {

    private final class_1277 box;
    private final class_3222 player;
    private final Game game;

    public static void open(class_3222 player, Game game) {
        // Ceiling of team count over nine, clamped to 1..6: 0 teams gives (0+8)/9 = 0, raised to
        // 1; 9 teams give 1 row; 10 give 2; 60 give 68/9 = 7, cut to 6.
        int rows = Math.max(1, Math.min(6, (game.teamList().size() + 8) / 9));
        // Each row count picks its own menu type, and the default arm covers six rows, the only
        // value left after the clamp.
        class_3917<?> type = switch (rows) {
            case 1 -> class_3917.field_18664;
            case 2 -> class_3917.field_18665;
            case 3 -> class_3917.field_17326;
            case 4 -> class_3917.field_18666;
            case 5 -> class_3917.field_18667;
            default -> class_3917.field_17327;
        };
        // The factory makes a new box of rows * 9 slots for each menu it builds, so every menu
        // instance writes to its own box.
        player.method_17355(new class_747(
                (id, inv, p) -> new TeamSelectMenu(type, rows, id, inv, new class_1277(rows * 9), player, game),
                Msg.c("Select team - " + game.arena.name)));
    }

    /**
     * Keeps its own reference to the box passed to super, so render and the click handler can
     * address slots by team index.
     */
    private TeamSelectMenu(class_3917<?> type, int rows, int id, class_1661 inv, class_1277 box,
                           class_3222 player, Game game) {
        super(type, id, inv, box, rows);
        this.box = box;
        this.player = player;
        this.game = game;
        // Filling happens here, so the items exist as soon as the menu is constructed.
        render();
    }

    /**
     * Rewrites the box from game.teamList() in list order, so slot i holds team i, the same
     * mapping that method_7593 relies on.
     */
    private void render() {
        box.method_5448();
        List<GameTeam> teams = game.teamList();
        // Stops at whichever ends first, the team list or the box, so teams past the box capacity
        // get no slot.
        for (int i = 0; i < teams.size() && i < box.method_5439(); i++) {
            GameTeam team = teams.get(i);
            // The title is the team's colored name plus the count, for example two members in a
            // four-player team reads as "(2 / 4)".
            class_1799 stack = Ui.named(new class_1799(team.def.color.wool()),
                    team.coloredName().method_10852(Msg.c(" &7(&e" + team.members.size()
                            + " &f/ &e" + team.def.maxPlayers + "&7)")));
            List<class_2561> lore = new ArrayList<>();
            lore.add(Msg.c(team.full() ? "&fTeam is full!" : "Click to join the team!"));
            lore.add(Msg.c("&f---------------------"));
            for (GamePlayer gp : team.members) {
                lore.add(Msg.c("&7" + gp.name));
            }
            Ui.lore(stack, lore);
            box.method_5447(i, stack);
        }
    }

    @Override
    public void method_7593(int slot, int button, class_1713 type, class_1657 clicker) {
        if (slot < 0 || slot >= box.method_5439()) {
            if (type == class_1713.field_7793 || type == class_1713.field_7794) {
                method_34252();
                return;
            }
            super.method_7593(slot, button, type, clicker);
            return;
        }
        List<GameTeam> teams = game.teamList();
        if (slot >= teams.size() || type != class_1713.field_7790 && type != class_1713.field_7794) {
            method_34252(); // padding or unsupported clicks only resync the client
            return;
        }
        // The slot index is the team index because render fills slots in teamList() order. The
        // list is re-read above, so the bound is checked against the current size.
        game.selectTeam(player, teams.get(slot));
        player.method_7346(); // close the menu
    }

    @Override
    public class_1799 method_7601(class_1657 clicker, int index) {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 clicker) {
        return game.player(player) != null;
    }
}
