// The start, on the stand-in: runs the mod as the game would, with a flat world and one survival player.
package net.fabricmc.loader;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class Launch {
    /** Enough for the first periodic hunt (18000 ticks with the default config) to start and end. */
    private static final int DEFAULT_TICKS = 24200;

    /** Calls the mod's entrypoints once, then starts a server on worldDir and joins a player on its stone floor. */
    public static MinecraftServer start(Path worldDir) throws Exception {
        FabricLoader.getInstance().launch();
        MinecraftServer server = new MinecraftServer(worldDir);
        for (class_3218 world : server.method_3738()) world.groundY = 64;
        class_310.method_1551().join(server.addPlayer("Player", server.method_30002(), 0.5, 64, 0.5));
        return server;
    }

    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 && !args[0].isEmpty() ? Integer.parseInt(args[0]) : DEFAULT_TICKS;
        MinecraftServer server = start(FabricLoader.getInstance().getGameDir().resolve("world"));
        class_3222 player = server.method_3760().method_14571().get(0);
        class_310 client = class_310.method_1551();
        int shown = 0;
        class_5905 fade = null;
        class_2561 subtitle = null;
        for (int tick = 1; tick <= ticks; tick++) {
            server.tick();
            client.tick();
            List<class_2596> sent = player.field_13987.sent;
            for (; shown < sent.size(); shown++) {
                if (sent.get(shown) instanceof class_5905 f) fade = f;
                if (sent.get(shown) instanceof class_5903 s) subtitle = s.text();
                if (sent.get(shown) instanceof class_5904 t) {
                    System.out.println("[title] " + show(t.text()) + (subtitle == null ? "" : " / " + show(subtitle))
                            + (fade == null ? "" : " (fade " + fade.fadeIn() + "/" + fade.stay() + "/" + fade.fadeOut() + ")"));
                    subtitle = null;
                }
            }
            List<class_1297> homelanders = player.world.entities.stream()
                    .filter(e -> "homelander:homelander".equals(String.valueOf(class_7923.field_41177.getId(e.type)))).toList();
            if (tick % 20 == 0) {
                for (class_1297 h : homelanders) {
                    System.out.printf("[tick %d] Homelander %.1f blocks away, player health %.1f, theme volume %.2f%n",
                            tick, Math.sqrt(h.method_5858(player)), player.method_6032(),
                            client.method_1483().playing.isEmpty() ? 0f : client.method_1483().playing.get(0).field_5442);
                }
            }
            if (!player.method_5805() && homelanders.isEmpty()) {
                System.out.println("[tick " + tick + "] the player is dead and no Homelander is left");
                break;
            }
        }
        server.save();
    }

    private static String show(class_2561 text) {
        return "\"" + text.getString() + "\" " + (text instanceof class_5250 m ? m.formats : "");
    }
}
