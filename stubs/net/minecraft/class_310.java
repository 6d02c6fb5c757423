// Stand-in for Minecraft's client: the local player, a client world with what the server has near him, sounds, drawing.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientEntityEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;
    public class_638 world;
    private class_3222 serverPlayer;
    private final class_1144 soundManager = new class_1144();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public void join(class_3222 player) {
        serverPlayer = player;
        world = new class_638();
        field_1724 = new class_746(world);
        soundManager.playing.clear();
    }

    /** Follows the server player, adds what is in tracking range of him, ticks the sounds, draws. */
    public void tick() {
        field_1724.method_24203(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321());
        // Entities leave only when removed, not when out of range.
        world.entities.removeIf(class_1297::method_31481);
        for (class_1297 e : serverPlayer.world.entities) {
            double range = e.type.trackingRange * 16.0;
            // Range is measured in 3D; the game's tracker measures horizontal distance.
            if (e != serverPlayer && !e.method_31481() && !world.entities.contains(e) && e.method_5858(serverPlayer) < range * range) {
                // The server's own object is added; the game's client holds a separate copy.
                world.entities.add(e);
                ClientEntityEvents.ENTITY_LOAD.invoker().onLoad(e, world);
            }
        }
        soundManager.tick();
        for (class_1297 e : world.entities) {
            class_897<class_1297> renderer = renderer(e);
            if (renderer != null) renderer.method_4054(e, 0, 1, new class_4587(), null, 0xF000F0);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<T> renderer(T entity) {
        class_5617<T> factory = (class_5617<T>) EntityRendererRegistry.FACTORIES.get(entity.type);
        return factory == null ? null
                : (class_897<T>) renderers.computeIfAbsent(entity.type, t -> factory.create(new class_5617.class_5618()));
    }
}
