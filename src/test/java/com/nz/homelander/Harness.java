package com.nz.homelander;

import com.nz.homelander.entity.HomelanderEntity;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Launch;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5904;
import net.minecraft.server.MinecraftServer;

/** Starts the game with the mod as the start does, on a new world folder, and drives it. */
final class Harness {
    static MinecraftServer server;
    static class_3218 overworld;
    static class_3222 player;

    /** The game folder of a test class, holding the given config; before the first start. */
    static void boot(String name, String config) throws IOException {
        Path dir = Path.of("target", "game", name);
        // Wipes whatever an earlier run left, so each test class starts with only the config
        // written here.
        delete(dir.toFile());
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/homelander.json"), config);
        // Later starts find their world folders under this path through getGameDir.
        System.setProperty("fabric.gameDir", dir.toString());
    }

    static void start(String world) throws Exception {
        // Deleting first makes this a new world, whereas open reuses what was saved.
        delete(FabricLoader.getInstance().getGameDir().resolve(world).toFile());
        open(world);
    }

    /** A new server on the world folder as it was saved. */
    static void open(String world) throws Exception {
        server = Launch.start(FabricLoader.getInstance().getGameDir().resolve(world));
        overworld = server.method_30002();
        // The first player in the list is the one every test drives; players from addPlayer come
        // after.
        player = server.method_3760().method_14571().get(0);
    }

    /** Sets the running config to the defaults with the given JSON on top, as the file would. */
    static ModConfig config(String json) throws IllegalAccessException {
        ModConfig fresh = new Gson().fromJson(json, ModConfig.class);
        // Copies into the live instance instead of replacing it, so anything holding
        // ModConfig.get() sees the change. Only public, non-static fields are copied.
        for (Field f : ModConfig.class.getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) f.set(ModConfig.get(), f.get(fresh));
        }
        return ModConfig.get();
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) {
            // Server and client advance together, one tick each per step.
            server.tick();
            class_310.method_1551().tick();
        }
    }

    static List<HomelanderEntity> homelanders() {
        List<HomelanderEntity> all = new ArrayList<>();
        for (class_3218 w : server.method_3738()) {
            for (class_1297 e : w.entities) {
                // Gathers living ones from every world, not just the overworld.
                if (e instanceof HomelanderEntity h && h.method_5805()) all.add(h);
            }
        }
        return all;
    }

    /** As the game spawns a mob of his type. */
    static HomelanderEntity spawn(double x, double y, double z) {
        HomelanderEntity h = Homelander.HOMELANDER.method_5883(overworld);
        h.method_5808(x, y, z, 0, 0);
        overworld.method_8649(h);
        return h;
    }

    static void fill(class_3218 world, int x1, int y1, int z1, int x2, int y2, int z2, class_2680 state) {
        for (int x = x1; x <= x2; x++) {
            for (int y = y1; y <= y2; y++) {
                for (int z = z1; z <= z2; z++) world.setBlock(new class_2338(x, y, z), state);
            }
        }
    }

    /** Breaks a diamond ore at the player's side, as the player. */
    static void breakDiamond(class_3222 p) {
        // The ore goes in the block found from the player's position and is broken through
        // breakBlock, so the triggers see this player breaking it.
        class_2338 pos = p.method_24515().method_10084();
        ((class_3218) p.world).setBlock(pos, class_2246.field_10442);
        p.breakBlock(pos);
    }

    static List<String> titles(class_3222 p) {
        return p.field_13987.sent.stream().filter(s -> s instanceof class_5904)
                .map(s -> ((class_5904) s).text().getString()).toList();
    }

    static long hunts(class_3222 p) {
        return titles(p).stream().filter("RUN!!!"::equals).count();
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        // listFiles gives null for a plain file or a missing path, so this works on both. Failed
        // deletes are ignored.
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
