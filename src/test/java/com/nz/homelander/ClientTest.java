/*
 * Client-side behaviour of a spawned HomelanderEntity: how the renderer poses his model and how
 * his theme sound plays, fades and stops. Each test starts its own world and spawns him. It then
 * calls tick, which advances the server and the client once each, and reads what the client's
 * renderer and sound manager hold. Before each test the shared cfg is reset with periodic spawning
 * off, flight off and the aerial laser cooldown beyond any test's length, so a test turns on only
 * what it checks.
 */
package com.nz.homelander;

import static com.nz.homelander.Harness.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nz.homelander.entity.HomelanderEntity;

import java.util.List;

import net.minecraft.class_1101;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_927;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * The object config returns is ModConfig.get() itself, so assigning a field here changes the
     * running mod from the next tick on.
     */
    static ModConfig cfg;

    @BeforeAll
    static void boot() throws Exception {
        // Writes an empty JSON config into target/game/client and points fabric.gameDir there,
        // which has to happen before the first start so the game reads that folder.
        Harness.boot("client", "{}");
        start("boot");
    }

    @BeforeEach
    void standing() throws Exception {
        // Runs again before every test, because tests assign cfg fields in place and those values
        // would otherwise carry into the next test.
        cfg = config("{\"triggerPeriodic\": false, \"canFly\": false, \"aerialLaserCooldownTicks\": 100000}");
    }

    /** Where the drawn model matrix takes a point 1 above his torso. */
    private static Vector3f drawn(HomelanderEntity h) {
        class_927<HomelanderEntity, ?> renderer = (class_927<HomelanderEntity, ?>) class_310.method_1551().renderer(h);
        // A new class_4587 means no outside transform is mixed into the modelMatrix that
        // method_4054 leaves on the renderer.
        renderer.method_4054(h, 0, 1, new class_4587(), null, 0);
        assertTrue(renderer.texture.toString().endsWith("/target/classes/assets/homelander/textures/entity/homelander.png"));
        // The point at height 2.1 is the one the javadoc places 1 above the torso, so the torso
        // pivot sits at 1.1.
        return renderer.modelMatrix.transformPosition(new Vector3f(0, 2.1f, 0));
    }

    @Test
    void drawnUprightWalkingAndFlatGliding() throws Exception {
        start("draw");
        HomelanderEntity h = spawn(0.5, 64, 10.5);
        tick(1);
        // Walking leaves the point where it was, at (0, 2.1, 0), so the model is drawn upright.
        assertEquals(0, drawn(h).distance(0, 2.1f, 0), 1e-5);
        cfg.canFly = true;
        // Gliding need not begin on the first tick after flight is allowed, so the loop waits up
        // to 20 ticks and stops as soon as it begins.
        for (int i = 0; i < 20 && !h.isGliding(); i++) tick(1);
        // In the flat glide the point a quarter turn about the pivot at 1.1 ends 1 block toward
        // negative z at the pivot's height, (0, 1.1, -1).
        assertEquals(0, drawn(h).distance(0, 1.1f, -1), 1e-5);
    }

    @Test
    void themePlaysFadesWithDistanceAndStops() throws Exception {
        start("theme");
        HomelanderEntity h = spawn(0.5, 64, 0.5);
        tick(1);
        // This is the manager's own list, not a copy, so later asserts see the changes each tick
        // makes.
        List<class_1101> playing = class_310.method_1551().method_1483().playing;
        assertEquals(1, playing.size());
        class_1101 theme = playing.get(0);
        assertTrue(theme.field_5446);
        assertEquals(0, theme.field_5451);
        assertEquals(cfg.soundVolume, theme.field_5442, 1e-6);
        // The volume falls off linearly with distance: if soundRadius were 32, standing 16 blocks
        // off gives soundVolume / 2.
        player.teleport(overworld, 0.5, 64, 0.5 + cfg.soundRadius / 2);
        tick(1);
        assertEquals(cfg.soundVolume / 2, theme.field_5442, 1e-3);
        // Past the radius the same instance stays in the playing list with its volume at 0 rather
        // than being removed.
        player.teleport(overworld, 0.5, 64, 0.5 + cfg.soundRadius + 20);
        tick(1);
        assertEquals(List.of(theme), playing);
        assertEquals(0, theme.field_5442);
        // Only removing the entity ends the sound, and the list is empty one tick later.
        h.method_31472();
        tick(1);
        assertTrue(playing.isEmpty());
    }
}
