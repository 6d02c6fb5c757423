// Stand-in for Minecraft's World: blocks in a map over an optional flat stone ground, entities, explosions, raycasts.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final class_5321<class_1937> OVERWORLD = key("overworld");
    public static final class_5321<class_1937> field_25180 = key("the_nether");
    public static final class_5321<class_1937> field_25181 = key("the_end");

    public final boolean field_9236;
    public final class_5819 field_9229 = class_5819.method_43047();
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    /** Blocks below this height that the map does not hold are stone. */
    public int groundY = Integer.MIN_VALUE;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_1927> explosions = new ArrayList<>();
    public final Map<class_2338, Integer> breakingStages = new HashMap<>();
    public int particles;

    protected class_1937(MinecraftServer server, class_5321<class_1937> key, boolean isClient) {
        this.server = server;
        this.key = key;
        this.field_9236 = isClient;
    }

    private static class_5321<class_1937> key(String path) {
        return new class_5321<>(class_2960.method_60655("minecraft", path));
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }

    public class_1928 method_8450() {
        return server.rules;
    }

    public class_5455 method_30349() {
        return server.registries;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, pos.y() < groundY ? class_2246.STONE : class_2246.AIR);
    }

    public void setBlock(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    /**
     * Fixed for all dimensions; the game's Nether and End span 0 to 256.
     */
    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 320;
    }

    /** No non-air block at or above pos. */
    public boolean method_8311(class_2338 pos) {
        // Any non-air block counts, glass included, where the game goes by sky light level.
        for (int y = pos.y(); y < method_31600(); y++) {
            if (!method_8320(new class_2338(pos.x(), y, pos.z())).method_26215()) return false;
        }
        return true;
    }

    /** One above the highest non-air block. */
    public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        // The heightmap kind is ignored.
        for (int y = method_31600() - 1; y >= method_31607(); y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        }
        return method_31607();
    }

    /**
     * Does nothing; the game loads or generates the chunk and returns it.
     */
    public void method_8497(int chunkX, int chunkZ) {
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<class_1657> method_18456() {
        return entities.stream().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList();
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        boolean wasBlock = !method_8320(pos).method_26215();
        setBlock(pos, class_2246.AIR);
        return wasBlock;
    }

    public void method_8517(int breakerId, class_2338 pos, int stage) {
        if (stage < 0) breakingStages.remove(pos);
        else breakingStages.put(pos, stage);
    }

    public void method_8406(class_2394 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles++;
    }

    /**
     * Recorded; unless NONE, turns blocks of non-negative hardness within power to air; hurts living
     * entities within twice the power, falling to nothing there.
     */
    public void method_8537(class_1297 source, double x, double y, double z, float power, boolean fire, class_7867 type) {
        explosions.add(new class_1927(source, new class_243(x, y, z), power, type));
        // Fire is ignored; blocks break by hardness in a sphere, not by blast resistance along
        // rays as in the game.
        int r = (int) Math.ceil(power);
        class_2338 c = class_2338.method_49638(new class_243(x, y, z));
        for (int dx = -r; dx <= r && type != class_7867.field_40888; dx++) {
            for (int dy = -r; dy <= r; dy++) {
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 p = new class_2338(c.x() + dx, c.y() + dy, c.z() + dz);
                    if (dx * dx + dy * dy + dz * dz <= power * power && method_8320(p).method_26214(this, p) >= 0) {
                        method_8651(p, true, source);
                    }
                }
            }
        }
        for (class_1297 e : List.copyOf(entities)) {
            // Blocks shield no one, unlike the game's exposure check, and its extra point of
            // damage is left out.
            double impact = 1 - Math.sqrt(e.method_5649(x, y, z)) / (2 * power);
            if (e instanceof class_1309 living && impact > 0) {
                living.method_5643(new class_1282(class_8111.EXPLOSION, source), (float) (7 * power * (impact * impact + impact)));
            }
        }
    }

    /** Walks the segment in steps of a tenth of a block; the first solid block is a hit. */
    public class_3965 method_17742(class_3959 ctx) {
        // Shape, fluid mode and entity of the context are ignored.
        class_243 d = ctx.end().method_1020(ctx.start());
        double len = d.method_1033();
        for (double t = 0; t < len; t += 0.1) {
            class_243 p = ctx.start().method_1019(d.method_1021(t / len));
            class_2338 pos = class_2338.method_49638(p);
            if (method_8320(pos).method_26212(this, pos)) return new class_3965(class_239.class_240.BLOCK, p);
        }
        return new class_3965(class_239.class_240.field_1333, ctx.end());
    }

    /** Ticks the entities, then drops the removed ones. */
    public void tick() {
        for (class_1297 e : List.copyOf(entities)) {
            if (!e.method_31481()) e.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }

    /** BLOCK breaks blocks, NONE does not. */
    public enum class_7867 {
        field_40888, field_40889
    }
}
