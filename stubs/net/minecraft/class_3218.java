// Stand-in for Minecraft's ServerWorld: structures, persistent states, particles and forced chunks.
package net.minecraft;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final class_5138 structures = new class_5138();
    private final class_26 states;
    public final Set<Long> forcedChunks = new HashSet<>();

    public class_3218(MinecraftServer server, class_5321<class_1937> key, Path dir) {
        super(server, key, false);
        states = new class_26(dir.resolve("data"));
    }

    public class_5138 method_27056() {
        return structures;
    }

    public class_26 method_17983() {
        return states;
    }

    public class_1297 method_14190(UUID id) {
        return entities.stream().filter(e -> e.method_5667().equals(id)).findFirst().orElse(null);
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count,
                            double dx, double dy, double dz, double speed) {
        particles += count;
        // Returns the count, where the game returns how many players were sent the particles.
        return count;
    }

    public boolean method_17988(int x, int z, boolean forced) {
        long chunk = class_1923.method_8331(x, z);
        return forced ? forcedChunks.add(chunk) : forcedChunks.remove(chunk);
    }
}
