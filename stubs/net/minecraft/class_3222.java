// Stand-in for Minecraft's ServerPlayerEntity: an offline player, and what the host does as him.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244();
    private final String name;

    public class_3222(class_3218 world, String name) {
        super(world);
        this.name = name;
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public void breakBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Only the AFTER event fires; the game's break also fires the BEFORE event, which can
        // cancel it.
        world.method_8651(pos, true, this);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this, pos, state, null);
    }

    /** A player moves himself, with no copy, as the game does. */
    @Override
    public void teleport(class_3218 destination, double x, double y, double z) {
        class_3218 origin = (class_3218) world;
        origin.entities.remove(this);
        world = destination;
        destination.method_8649(this);
        method_24203(x, y, z);
        if (origin != destination) {
            ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.invoker().afterChangeWorld(this, origin, destination);
        }
    }
}
