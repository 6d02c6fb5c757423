// Stand-in for Minecraft's server: an overworld, a nether and an end, players, ticking, and saving to a folder.
package net.minecraft.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_7923;

public class MinecraftServer {
    private final Path dir;
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();
    public final class_5455 registries = new class_5455();
    public final class_1928 rules = new class_1928();

    /** Reads back the entities a server saved in dir; persistent states are read when asked for. */
    public MinecraftServer(Path dir) {
        this.dir = dir;
        for (class_5321<class_1937> key : List.of(class_1937.OVERWORLD, class_1937.field_25180, class_1937.field_25181)) {
            class_3218 world = new class_3218(this, key, dir.resolve(key.id().path()));
            worlds.put(key, world);
            Path file = entitiesFile(key);
            if (!Files.exists(file)) continue;
            for (Object o : class_2487.read(file).method_10554("entities", 10)) {
                class_2487 nbt = (class_2487) o;
                class_1297 e = class_7923.field_41177.method_10223(class_2960.method_12829((String) nbt.get("id"))).method_5883(world);
                double[] pos = (double[]) nbt.get("Pos");
                e.method_24203(pos[0], pos[1], pos[2]);
                e.uuid = (UUID) nbt.get("UUID");
                e.method_5749(nbt);
                world.method_8649(e);
            }
        }
    }

    private Path entitiesFile(class_5321<class_1937> world) {
        return dir.resolve(world.id().path()).resolve("entities.dat");
    }

    public class_3218 method_30002() {
        return worlds.get(class_1937.OVERWORLD);
    }

    public class_3218 getWorld(class_5321<class_1937> key) {
        return worlds.get(key);
    }

    public Iterable<class_3218> method_3738() {
        return worlds.values();
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /**
     * Not a Minecraft method: places a named player in the world with no network connection.
     */
    public class_3222 addPlayer(String name, class_3218 world, double x, double y, double z) {
        class_3222 player = new class_3222(world, name);
        player.method_24203(x, y, z);
        world.method_8649(player);
        playerManager.method_14571().add(player);
        return player;
    }

    public void tick() {
        // Fires only END_SERVER_TICK, while Fabric also fires START_SERVER_TICK before the worlds
        // tick.
        worlds.values().forEach(class_1937::tick);
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Writes the dirty persistent states, and each entity of a registered type with its NBT. */
    public void save() {
        for (class_3218 world : worlds.values()) {
            world.method_17983().save();
            class_2499 list = new class_2499();
            for (class_1297 e : world.entities) {
                class_2960 id = class_7923.field_41177.getId(e.type);
                // Skips removed entities and types missing from this stub's registry, and writes
                // one flat list, where Minecraft stores entities in region files by chunk.
                if (id == null || e.method_31481()) continue;
                class_2487 nbt = new class_2487();
                nbt.put("id", id.toString());
                nbt.put("UUID", e.uuid);
                nbt.put("Pos", new double[] {e.method_23317(), e.method_23318(), e.method_23321()});
                e.method_5652(nbt);
                list.add(nbt);
            }
            class_2487 root = new class_2487();
            root.put("entities", list);
            root.write(entitiesFile(world.method_27983()));
        }
    }
}
