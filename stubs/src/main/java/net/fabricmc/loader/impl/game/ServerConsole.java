// Stand-in for a dedicated server's console, run by the loader stand-in: plain working replacement, not the game.
package net.fabricmc.loader.impl.game;

import com.mojang.authlib.GameProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1530;
import net.minecraft.class_1542;
import net.minecraft.class_1661;
import net.minecraft.class_1665;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_1948;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_7471;
import net.minecraft.class_7923;
import net.minecraft.class_8242;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

/**
 * The server console: starts the server (entrypoints, SERVER_STARTING, command registration, SERVER_STARTED), then
 * reads one action per line from standard input until {@code stop} or the end of input, then stops the server
 * (SERVER_STOPPING, players disconnected, world saved, SERVER_STOPPED). Every action runs the path the game would,
 * firing the Fabric events and passing through the game methods that mixins change. See {@link #HELP}.
 */
public final class ServerConsole {
    static final String HELP = String.join("\n",
            "connect NAME [op] | disconnect NAME | NAME /command ... | /command ... | NAME say TEXT",
            "NAME tp X Y Z [YAW PITCH] [DIMENSION] | NAME look X Y Z | NAME give ITEM [COUNT] | NAME hold SLOT",
            "NAME use | NAME useon X Y Z [FACE] | NAME sign X Y Z LINE1|LINE2|... | NAME break X Y Z",
            "NAME useentity ID | NAME attack TARGET [AMOUNT] [arrow] | NAME click SLOT [right|shift [right]] | NAME close",
            "NAME drop [all] | NAME fall X Y Z | NAME complete /partial command | NAME op | NAME deop",
            "NAME mode survival|creative|adventure|spectator",
            "setblock X Y Z BLOCK[props] [DIMENSION] | explode X Y Z POWER | spawn TYPE X Y Z",
            "grant NAME ADVANCEMENT | tick [N] | show NAME | block X Y Z [DIMENSION] | entities | help | stop | crash");

    private final MinecraftServer server;
    private final class_2170 commands = new class_2170();
    private final PrintStream out = System.out;
    /** The line being run, with its trailing spaces (they matter to "complete"). */
    private String rawLine = "";

    private ServerConsole(MinecraftServer server) {
        this.server = server;
    }

    /** Run inside the loader's class loader: {@code main(working folder)}. */
    public static void main(String[] args) throws IOException {
        Path folder = Path.of(args.length > 0 ? args[0] : "run").toAbsolutePath().normalize();
        FabricLoaderImpl.INSTANCE.setGameDir(folder);
        MinecraftServer server = new MinecraftServer(folder);
        ServerConsole console = new ServerConsole(server);
        console.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String stripped = line.strip();
            if (stripped.isEmpty() || stripped.startsWith("#")) continue;
            if (stripped.equals("stop")) {
                console.out.println("> stop");
                break;
            }
            if (stripped.equals("crash")) { // the server dies at once: nothing is stopped or saved
                console.out.println("> crash");
                console.out.flush();
                Runtime.getRuntime().halt(1);
            }
            console.handle(line);
        }
        console.stop();
    }

    private void start() {
        for (ModInitializer init : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) {
            init.onInitialize();
        }
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(server);
        CommandRegistrationCallback.EVENT.invoker().register(commands.getDispatcher(), server.method_30611(),
                class_2170.RegistrationEnvironment.DEDICATED);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(server);
        out.println("[server] started");
    }

    private void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
        for (class_3222 p : new ArrayList<>(server.method_3760().method_14571())) disconnect(p, false);
        server.save();
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(server);
        out.println("[server] stopped");
        out.flush();
    }

    /** Runs one console line, echoed first as {@code > line}. */
    void handle(String rawLine) {
        this.rawLine = rawLine.stripLeading();
        String line = rawLine.strip();
        out.println("> " + line);
        try {
            if (!dispatch(line)) out.println("? " + line);
        } catch (BadLine e) {
            out.println("? " + line + " (" + e.getMessage() + ")");
        } catch (RuntimeException e) {
            out.println("! " + line + " failed: " + e);
            e.printStackTrace();
        }
        out.flush();
    }

    /** A console line that names something that isn't there or can't be read. */
    private static final class BadLine extends RuntimeException {
        BadLine(String message) {
            super(message);
        }
    }

    private boolean dispatch(String line) {
        if (line.startsWith("/")) {
            commands.execute(class_2168.console(server), line);
            return true;
        }
        String[] w = line.split("\\s+");
        switch (w[0]) {
            case "help" -> {
                for (String h : HELP.split("\n")) out.println("[help] " + h);
                return true;
            }
            case "connect" -> {
                need(w, 2);
                connect(w[1], w.length > 2 && w[2].equals("op"));
                return true;
            }
            case "disconnect" -> {
                need(w, 2);
                disconnect(player(w[1]), true);
                return true;
            }
            case "setblock" -> {
                need(w, 5);
                class_3218 world = w.length > 5 ? world(w[5]) : server.method_30002();
                class_2680 state = class_2680.parse(w[4]);
                if (state == null) throw new BadLine("unknown block state " + w[4]);
                world.method_8652(pos(w, 1, null), state, 3);
                return true;
            }
            case "explode" -> {
                need(w, 5);
                server.method_30002().method_8537(null, num(w[1], 0), num(w[2], 0), num(w[3], 0), (float) num(w[4], 0),
                        false, class_1937.class_7867.field_40891);
                return true;
            }
            case "spawn" -> {
                need(w, 5);
                spawn(w[1], num(w[2], 0), num(w[3], 0), num(w[4], 0));
                return true;
            }
            case "grant" -> {
                need(w, 3);
                grant(player(w[1]), w[2]);
                return true;
            }
            case "tick" -> {
                int n = w.length > 1 ? (int) num(w[1], 0) : 1;
                for (int i = 0; i < n; i++) server.tick();
                return true;
            }
            case "show" -> {
                need(w, 2);
                show(player(w[1]));
                return true;
            }
            case "block" -> {
                need(w, 4);
                class_3218 world = w.length > 4 ? world(w[4]) : server.method_30002();
                showBlock(world, pos(w, 1, null));
                return true;
            }
            case "entities" -> {
                for (class_3218 world : server.worlds()) {
                    for (class_1297 e : world.method_27909()) {
                        out.println("[entity] " + world.method_27983().method_29177() + " " + e.describe());
                    }
                }
                return true;
            }
            default -> {
                if (w.length < 2) return false;
                class_3222 p = server.method_3760().byName(w[0]);
                if (p == null) {
                    if (isPlayerAction(w[1])) throw new BadLine("no player " + w[0]);
                    return false;
                }
                String rest = line.substring(w[0].length()).strip();
                return playerAction(p, w, rest);
            }
        }
    }

    private static boolean isPlayerAction(String word) {
        return word.startsWith("/") || List.of("say", "tp", "look", "give", "hold", "use", "useon", "sign", "break",
                "useentity", "attack", "click", "close", "drop", "fall", "complete", "op", "deop", "mode").contains(word);
    }

    private boolean playerAction(class_3222 p, String[] w, String rest) {
        if (rest.startsWith("/")) {
            commands.execute(class_2168.forPlayer(p), rest);
            return true;
        }
        switch (w[1]) {
            case "say" -> chat(p, afterWords(rest, 1));
            case "tp" -> {
                need(w, 5);
                double x = num(w[2], p.method_23317());
                double y = num(w[3], p.method_23318());
                double z = num(w[4], p.method_23321());
                float yaw = p.method_36454();
                float pitch = p.method_36455();
                class_3218 world = p.method_51469();
                int next = 5;
                if (w.length > 6 && isNumber(w[5]) && isNumber(w[6])) {
                    yaw = (float) num(w[5], yaw);
                    pitch = (float) num(w[6], pitch);
                    next = 7;
                }
                if (w.length > next) world = world(w[next]);
                p.method_14251(world, x, y, z, yaw, pitch);
                p.field_6017 = 0.0F;
            }
            case "look" -> {
                need(w, 5);
                look(p, num(w[2], p.method_23317()), num(w[3], p.method_23318()), num(w[4], p.method_23321()));
            }
            case "give" -> {
                need(w, 3);
                give(p, w[2], w.length > 3 ? (int) num(w[3], 1) : 1);
            }
            case "hold" -> {
                need(w, 3);
                p.method_31548().setSelectedSlot((int) num(w[2], 0));
            }
            case "use" -> useItem(p, class_1268.field_5808);
            case "useon" -> {
                need(w, 5);
                useOn(p, pos(w, 2, p), w.length > 5 ? face(w[5]) : class_2350.UP);
            }
            case "sign" -> {
                need(w, 5);
                String text = afterWords(rest, 4);
                writeSign(p, pos(w, 2, p), text.split("\\|", -1));
            }
            case "break" -> {
                need(w, 5);
                breakBlock(p, pos(w, 2, p));
            }
            case "useentity" -> {
                need(w, 3);
                useEntity(p, entity(p, w[2]));
            }
            case "attack" -> {
                need(w, 3);
                boolean arrow = Arrays.asList(w).subList(3, w.length).contains("arrow");
                float amount = 1.0F;
                for (int i = 3; i < w.length; i++) if (isNumber(w[i])) amount = (float) num(w[i], 1);
                attack(p, entity(p, w[2]), amount, arrow);
            }
            case "click" -> {
                need(w, 3);
                int slot = (int) num(w[2], 0);
                String how = w.length > 3 ? w[3] : "left";
                class_1703 handler = p.field_7512;
                switch (how) {
                    case "right" -> handler.method_7593(slot, 1, class_1713.field_7790, p);
                    case "shift" -> handler.method_7593(slot, w.length > 4 && w[4].equals("right") ? 1 : 0, class_1713.field_7794, p);
                    case "double" -> handler.method_7593(slot, 0, class_1713.field_7793, p);
                    default -> handler.method_7593(slot, 0, class_1713.field_7790, p);
                }
            }
            case "close" -> p.method_7346();
            case "drop" -> drop(p, w.length > 2 && w[2].equals("all"));
            case "fall" -> {
                need(w, 5);
                fall(p, pos(w, 2, p));
            }
            case "complete" -> {
                String partial = rawLine.substring(rawLine.indexOf("complete") + "complete".length()).stripLeading();
                out.println("[suggest " + name(p) + "] " + String.join(" ", commands.complete(class_2168.forPlayer(p), partial)));
            }
            case "op" -> p.setPermissionLevel(4);
            case "deop" -> p.setPermissionLevel(0);
            case "mode" -> {
                need(w, 3);
                class_1934 mode = class_1934.byName(w[2]);
                if (mode == null) throw new BadLine("unknown game mode " + w[2]);
                p.method_7336(mode);
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    // ---- players joining and leaving ----

    private void connect(String name, boolean op) {
        if (server.method_3760().byName(name) != null) throw new BadLine(name + " is already connected");
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        class_3218 overworld = server.method_30002();
        class_3222 player = new class_3222(server, overworld, new GameProfile(id, name));
        if (!server.loadPlayerData(player)) { // a new player: on a random block within 10 of the world spawn
            class_2338 spawn = overworld.method_43126();
            java.util.Random r = new java.util.Random();
            player.method_5808(spawn.method_10263() + r.nextInt(21) - 9.5, spawn.method_10264(),
                    spawn.method_10260() + r.nextInt(21) - 9.5, overworld.method_43127(), 0.0F);
        }
        if (op) player.setPermissionLevel(4);
        class_3218 world = player.method_51469() != null ? player.method_51469() : overworld;
        server.method_3760().add(player);
        player.setWorld(world);
        world.method_8649(player);
        server.method_3760().broadcast(class_2561.method_43470(name + " joined the game"));
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987,
                packet -> player.field_13987.method_14364(packet), server);
    }

    private void disconnect(class_3222 player, boolean announce) {
        player.method_7346();
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
        server.method_3760().remove(player);
        if (announce) {
            server.method_3760().broadcast(class_2561.method_43470(player.method_7334().getName() + " left the game"));
        }
    }

    // ---- chat ----

    private void chat(class_3222 p, String text) {
        class_7471 message = new class_7471(text);
        if (!ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(message, p, "minecraft:chat")) return;
        ServerMessageEvents.CHAT_MESSAGE.invoker().onChatMessage(message, p, "minecraft:chat");
        server.method_3760().broadcast(class_2561.method_43470("<" + name(p) + "> " + text));
    }

    // ---- looking, items ----

    private void look(class_3222 p, double x, double y, double z) {
        class_243 eye = p.method_33571();
        double dx = x - eye.field_1352;
        double dy = y - eye.field_1351;
        double dz = z - eye.field_1350;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, horizontal));
        p.method_5808(p.method_23317(), p.method_23318(), p.method_23321(), yaw, pitch);
        p.method_5847(yaw);
    }

    private void give(class_3222 p, String itemId, int count) {
        class_2960 id = class_2960.method_12829(itemId);
        if (id == null || !class_7923.field_41178.method_10250(id)) throw new BadLine("unknown item " + itemId);
        class_1792 item = class_7923.field_41178.method_10223(id);
        int left = count;
        while (left > 0) {
            int n = Math.min(left, Math.max(1, item.method_7882()));
            class_1799 stack = new class_1799(item, n);
            if (!p.method_31548().method_7394(stack) || !stack.method_7960()) {
                if (!stack.method_7960()) p.method_7328(stack, false);
            }
            left -= n;
        }
        p.field_7498.method_34252();
    }

    /** Uses the held item in the air: UseItemCallback first, then the item's own use. */
    private void useItem(class_3222 p, class_1268 hand) {
        class_1937 world = p.method_37908();
        class_1799 held = p.method_5998(hand);
        class_1271<class_1799> result = UseItemCallback.EVENT.invoker().interact(p, world, hand);
        if (result.getResult() != class_1269.field_5811) {
            if (result.getValue() != null && result.getValue() != held) p.setStackInHand(hand, result.getValue());
            return;
        }
        if (held.method_7960() || p.isSpectator()) return;
        if (p.method_7357().method_7904(held.method_7909())) return;
        class_1271<class_1799> own = held.method_7909().use(world, p, hand);
        if (own.getValue() != null && own.getValue() != held) p.setStackInHand(hand, own.getValue());
    }

    /**
     * Uses the held item on a block face: UseBlockCallback, then the block's own use, then the item's use on the
     * block (a block item places its block through BlockItem.place).
     */
    private void useOn(class_3222 p, class_2338 pos, class_2350 side) {
        class_3218 world = p.method_51469();
        class_1268 hand = class_1268.field_5808;
        class_3965 hit = new class_3965(faceCenter(pos, side), side, pos, false);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(p, world, hand, hit);
        if (result != class_1269.field_5811) {
            p.field_7498.method_34252();
            return;
        }
        // Spectators stop here, while in the game a spectator using a block can still open its
        // menu, such as a chest's.
        if (p.isSpectator()) return;
        class_2680 state = world.method_8320(pos);
        // The block's own use runs whether or not the player is sneaking; the game skips it when a
        // sneaking player holds an item.
        class_1269 blockResult = state.method_26204().method_55766(state, world, pos, p, hit);
        if (blockResult != class_1269.field_5811) return;
        class_1799 held = p.method_5998(hand);
        if (held.method_7960() || p.method_7357().method_7904(held.method_7909())) return;
        // Every adventure-mode player stops here, even one holding an item whose can-place-on list
        // names this block, which the game would let through.
        if (p.field_13974.method_14257() == class_1934.field_9216) return;
        held.method_7909().method_7884(new class_1838(world, p, hand, held, hit));
    }

    private static class_243 faceCenter(class_2338 pos, class_2350 side) {
        return new class_243(pos.method_10263() + 0.5 + side.offsetX() * 0.5,
                pos.method_10264() + 0.5 + side.offsetY() * 0.5,
                pos.method_10260() + 0.5 + side.offsetZ() * 0.5);
    }

    /** Writes the front text of a sign, as the sign editor would on closing. */
    private void writeSign(class_3222 p, class_2338 pos, String[] lines) {
        class_3218 world = p.method_51469();
        if (!(world.method_8321(pos) instanceof class_2625 sign)) throw new BadLine("no sign at " + pos.method_23854());
        // A waxed sign is the only refusal here; the game also refuses a player who is too far
        // away or is not the sign's current editor, and it writes whichever side was opened for
        // editing, not always the front.
        if (sign.isWaxed()) return;
        class_8242 text = sign.method_49853();
        for (int i = 0; i < 4; i++) {
            text = text.method_49857(i, class_2561.method_43470(i < lines.length ? lines[i] : ""));
        }
        sign.method_49840(text, true);
        sign.method_5431();
        class_2680 state = world.method_8320(pos);
        world.method_8413(pos, state, state, 3);
    }

    /** Breaks a block as a player: PlayerBlockBreakEvents.BEFORE, then the removal and the drop. */
    private void breakBlock(class_3222 p, class_2338 pos) {
        class_3218 world = p.method_51469();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return;
        class_1934 mode = p.field_13974.method_14257();
        // Adventure-mode players are turned away outright, where the game lets them break blocks
        // that their held tool's can-break list names.
        if (mode == class_1934.field_9219 || mode == class_1934.field_9216) return;
        class_2586 blockEntity = world.method_8321(pos);
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, p, pos, state, blockEntity)) {
            PlayerBlockBreakEvents.CANCELED.invoker().onBlockBreakCanceled(world, p, pos, state, blockEntity);
            world.method_8413(pos, state, state, 3);
            return;
        }
        world.method_8650(pos, false);
        // Only survival gets a drop, and it is always one of the block's own item, with no loot
        // table or tool check; in the game the loot table decides, so glass drops nothing and
        // stone drops cobblestone.
        if (mode == class_1934.field_9215) {
            class_1792 item = state.method_26204().asItem();
            if (item != null && !new class_1799(item, 1).method_7960()) {
                class_1542 drop = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.25,
                        pos.method_10260() + 0.5, new class_1799(item, 1));
                world.method_8649(drop);
            }
        }
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, p, pos, state, blockEntity);
    }

    // ---- entities ----

    /** Right-clicks an entity as the client does: interact-at, interact, the entity's own use; each hand in turn. */
    private void useEntity(class_3222 p, class_1297 target) {
        class_1937 world = p.method_37908();
        for (class_1268 hand : new class_1268[] {class_1268.field_5808, class_1268.field_5810}) {
            class_1269 at = UseEntityCallback.EVENT.invoker().interact(p, world, hand, target,
                    new class_3966(target, target.method_19538()));
            if (at != class_1269.field_5811) return;
            class_1269 plain = UseEntityCallback.EVENT.invoker().interact(p, world, hand, target, null);
            if (plain != class_1269.field_5811) return;
            // Only the entity's own interaction runs; the game then also tries the held item's use
            // on the entity, such as a name tag naming it, which never happens here.
            if (target.interact(p, hand) != class_1269.field_5811) return;
        }
    }

    /** Hits an entity: AttackEntityCallback (not for arrows), then the damage; decorations break. */
    private void attack(class_3222 p, class_1297 target, float amount, boolean arrow) {
        class_1937 world = p.method_37908();
        class_1282 source;
        if (arrow) {
            // The arrow serves only as the damage source: it is never added to the world and never
            // flies, and the hit uses the given amount rather than one worked out from the arrow's
            // speed.
            class_1665 shot = class_1299.ARROW.method_5883(world);
            shot.method_5808(target.method_23317(), target.method_23318() + 1.0, target.method_23321(), 0.0F, 0.0F);
            shot.setOwner(p);
            source = class_1282.arrow(shot, p);
        } else {
            if (p.isSpectator()) return;
            class_1269 result = AttackEntityCallback.EVENT.invoker().interact(p, world, class_1268.field_5808, target,
                    new class_3966(target, target.method_19538()));
            if (result != class_1269.field_5811) return;
            source = class_1282.playerAttack(p);
        }
        if (target instanceof class_1309 living) {
            // The damage is the given amount as is; in the game a player's hit is worked out from
            // the held weapon, the attack cooldown and critical hits.
            living.damage(source, amount);
        } else if (target instanceof class_1530) {
            // Any hit, arrow or not, removes a decoration at once and drops nothing, while in the
            // game a painting drops its item and an item frame holding an item first only drops
            // that item; other non-living entities, such as boats, take nothing.
            target.method_31472();
        }
    }

    private void drop(class_3222 p, boolean all) {
        class_1661 inv = p.method_31548();
        class_1799 held = inv.getMainHandStack();
        if (held.method_7960()) return;
        class_1799 thrown = held.method_7971(all ? held.method_7947() : 1);
        p.method_7328(thrown, true);
        p.field_7498.method_34252();
    }

    /** Lands on the block at pos: the block's onLandedUpon with the distance fallen, then stands on top of it. */
    private void fall(class_3222 p, class_2338 pos) {
        class_3218 world = p.method_51469();
        double top = pos.method_10264() + 1.0;
        float distance = (float) Math.max(0.0, p.method_23318() - top) + p.field_6017;
        p.method_14251(world, pos.method_10263() + 0.5, top, pos.method_10260() + 0.5, p.method_36454(), p.method_36455());
        p.field_6017 = distance;
        class_2680 state = world.method_8320(pos);
        state.method_26204().method_9554(world, state, pos, p, distance);
        p.field_6017 = 0.0F;
    }

    /** A natural spawn attempt of a mob at a position: allowed by SpawnHelper.isValidSpawn, or blocked. */
    private void spawn(String typeId, double x, double y, double z) {
        class_2960 id = class_2960.method_12829(typeId);
        if (id == null || !class_7923.field_41177.method_10250(id)) throw new BadLine("unknown entity type " + typeId);
        class_3218 world = server.method_30002();
        class_1297 entity = class_7923.field_41177.method_10223(id).method_5883(world);
        if (!(entity instanceof class_1308 mob)) throw new BadLine(typeId + " is not a mob");
        mob.method_5808(x, y, z, 0.0F, 0.0F);
        if (class_1948.method_24932(world, mob, 0.0)) {
            world.method_8649(mob);
            out.println("[spawn] " + id + " spawned id=" + mob.method_5628());
        } else {
            out.println("[spawn] " + id + " blocked");
        }
    }

    private void grant(class_3222 p, String advancementId) {
        class_8779 advancement = class_8779.byId(advancementId);
        if (advancement == null) throw new BadLine("unknown advancement " + advancementId);
        for (String criterion : new ArrayList<>(advancement.comp_1920().comp_1913().keySet())) {
            p.method_14236().method_12878(advancement, criterion);
        }
    }

    // ---- showing ----

    private void show(class_3222 p) {
        String n = name(p);
        out.println("[show " + n + "] " + p.describe());
        out.println("[show " + n + "] inventory " + p.method_31548().describe());
        if (p.field_7512 != p.field_7498) out.println("[show " + n + "] menu " + p.field_7512.describe());
        String effects = p.describeEffects();
        if (!effects.isEmpty()) out.println("[show " + n + "] effects " + effects);
    }

    private void showBlock(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        StringBuilder sb = new StringBuilder("[block] " + pos.method_23854() + " " + state);
        class_2586 be = world.method_8321(pos);
        if (be instanceof class_2625 sign) {
            sb.append(" text=").append(String.join("|", sign.method_49853().plainLines()));
            if (sign.isWaxed()) sb.append(" waxed");
        }
        out.println(sb);
    }

    // ---- reading console words ----

    private static String name(class_3222 p) {
        return p.method_7334().getName();
    }

    private static void need(String[] w, int n) {
        if (w.length < n) throw new BadLine("expected " + (n - 1) + " words after " + w[0]);
    }

    private class_3222 player(String name) {
        class_3222 p = server.method_3760().byName(name);
        if (p == null) throw new BadLine("no player " + name);
        return p;
    }

    private class_3218 world(String name) {
        class_3218 world = server.worldByName(name.toLowerCase(Locale.ROOT));
        if (world == null) throw new BadLine("no dimension " + name);
        return world;
    }

    /** An entity by numeric id, by UUID, or a connected player by name. */
    private class_1297 entity(class_3222 p, String key) {
        class_3222 named = server.method_3760().byName(key);
        if (named != null) return named;
        for (class_3218 world : server.worlds()) {
            for (class_1297 e : world.method_27909()) {
                if (String.valueOf(e.method_5628()).equals(key) || e.method_5667().toString().equals(key)) return e;
            }
        }
        throw new BadLine("no entity " + key);
    }

    /** The text after the first {@code n} words, spacing inside it kept. */
    private static String afterWords(String text, int n) {
        int i = 0;
        for (int word = 0; word < n; word++) {
            while (i < text.length() && Character.isWhitespace(text.charAt(i))) i++;
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) i++;
        }
        while (i < text.length() && Character.isWhitespace(text.charAt(i))) i++;
        return text.substring(i);
    }

    private static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A number, or "~" / "~N" relative to {@code base}. */
    private static double num(String s, double base) {
        try {
            if (s.startsWith("~")) return base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0.0);
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new BadLine("not a number: " + s);
        }
    }

    /** Block coordinates from three words; "~" is relative to the player's block when one is given. */
    private static class_2338 pos(String[] w, int at, class_3222 p) {
        double bx = p == null ? 0 : p.method_23317();
        double by = p == null ? 0 : p.method_23318();
        double bz = p == null ? 0 : p.method_23321();
        return class_2338.method_49637(num(w[at], bx), num(w[at + 1], by), num(w[at + 2], bz));
    }

    private static class_2350 face(String s) {
        class_2350 d = class_2350.byName(s.toLowerCase(Locale.ROOT));
        if (d == null) throw new BadLine("unknown face " + s);
        return d;
    }
}
