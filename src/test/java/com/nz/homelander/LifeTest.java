/*
 * Survival rules of HomelanderEntity once spawned: which damage sources hurt him and by how much,
 * regeneration, self-destruction on a timer or after a kill, forced chunks around him, saving
 * underground mode, and not despawning. Most tests call hunt, which starts a world and breaks a
 * diamond so one entity exists. They then drive him with tick and direct damage through hurt.
 * Before each test the shared cfg is reset with periodic spawning off and laser cooldowns out of
 * reach.
 */
package com.nz.homelander;

import static com.nz.homelander.Harness.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nz.homelander.entity.HomelanderEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1923;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2596;
import net.minecraft.class_3218;
import net.minecraft.class_5250;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_8111;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LifeTest {
    static ModConfig cfg;

    @BeforeAll
    static void boot() throws Exception {
        Harness.boot("life", "{}");
        start("boot");
    }

    @BeforeEach
    void noLaser() throws Exception {
        cfg = config("{\"triggerPeriodic\": false, \"aerialLaserCooldownTicks\": 100000, \"undergroundLaserCooldownTicks\": 100000}");
    }

    /**
     * Relies on the diamond break spawning an entity; get(0) throws if none exists.
     */
    private static HomelanderEntity hunt(String world) throws Exception {
        start(world);
        breakDiamond(player);
        return homelanders().get(0);
    }

    /**
     * Returns his health after the hit, so each assertion reads a running total.
     */
    private static float hurt(HomelanderEntity h, class_8111 type, float amount) {
        h.method_5643(new class_1282(type, null), amount);
        return h.method_6032();
    }

    @Test
    void damageRules() throws Exception {
        HomelanderEntity h = hunt("damage");
        assertEquals(50, h.method_6032());
        // Under the default config these five types leave him at 50.
        for (class_8111 ignored : List.of(class_8111.field_42345, class_8111.IN_FIRE, class_8111.field_42340,
                class_8111.field_42341, class_8111.field_42336)) {
            assertEquals(50, hurt(h, ignored, 10));
        }
        // Explosions do nothing for his first 19 ticks; from tick 20 they deal half, 10 becoming
        // 5.
        tick(19);
        assertEquals(50, hurt(h, class_8111.EXPLOSION, 10));
        tick(1);
        assertEquals(45, hurt(h, class_8111.EXPLOSION, 10));
        // OUT_OF_WORLD takes the full 10.
        assertEquals(35, hurt(h, class_8111.OUT_OF_WORLD, 10));
        cfg.fallImmune = false;
        cfg.fireImmune = false;
        // With both immunities off, these two types also deal only half: 35 to 30 to 25.
        assertEquals(30, hurt(h, class_8111.field_42345, 10));
        assertEquals(25, hurt(h, class_8111.IN_FIRE, 10));
    }

    @Test
    void regeneration() throws Exception {
        HomelanderEntity h = hunt("regen");
        hurt(h, class_8111.OUT_OF_WORLD, 10);
        // After the 10-point hit, one point returns at tick 40, not 39.
        tick(39);
        assertEquals(40, h.method_6032());
        tick(1);
        assertEquals(41, h.method_6032());
        // An interval of 0 stops regeneration: 41 is still 41 after 200 ticks.
        cfg.regenIntervalTicks = 0;
        tick(200);
        assertEquals(41, h.method_6032());
    }

    private static void assertGoneWithABlast(HomelanderEntity h, class_3218 world) {
        assertTrue(h.method_31481());
        // The last explosion must sit exactly 1 above him, and the last three packets to the
        // player must be the class_5905(6, 45, 12), the gray italic subtitle and the green title,
        // in that order.
        class_1927 blast = world.explosions.get(world.explosions.size() - 1);
        assertEquals(0, blast.pos().method_1022(h.method_19538().method_1031(0, 1, 0)), 1e-9);
        assertEquals(class_1937.class_7867.field_40889, blast.type());
        List<class_2596> sent = player.field_13987.sent;
        assertEquals(new class_5905(6, 45, 12), sent.get(sent.size() - 3));
        class_5250 subtitle = (class_5250) ((class_5903) sent.get(sent.size() - 2)).text();
        class_5250 title = (class_5250) ((class_5904) sent.get(sent.size() - 1)).text();
        assertEquals("You are safe... / [green]", title.getString() + " / " + title.formats);
        assertEquals("...for now / [gray, italic]", subtitle.getString() + " / " + subtitle.formats);
    }

    @Test
    void selfDestructsAfterTimeOrAKill() throws Exception {
        // Set before hunt so the timer applies from his spawn: present at 59 ticks, gone at 60.
        cfg.selfDestructTicks = 60;
        HomelanderEntity h = hunt("destruct");
        tick(59);
        assertFalse(h.method_31481());
        tick(1);
        assertGoneWithABlast(h, overworld);

        cfg.selfDestructTicks = 6000;
        // Entering this other world spawns a fresh one there, which the next line picks up.
        class_3218 nether = server.getWorld(class_1937.field_25180);
        player.teleport(nether, 0.5, 64, 0.5);
        HomelanderEntity killer = homelanders().get(0);
        // Two kills end the player, but he is removed only on the next tick, with the same blast.
        killer.method_6121(player);
        killer.method_6121(player);
        assertFalse(player.method_5805());
        assertFalse(killer.method_31481());
        tick(1);
        assertGoneWithABlast(killer, nether);
    }

    private static Set<Long> around(HomelanderEntity h) {
        Set<Long> chunks = new HashSet<>();
        // Keys of the 3x3 chunks centred on his own chunk.
        class_1923 c = h.method_31476();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) chunks.add(class_1923.method_8331(c.field_9181 + dx, c.field_9180 + dz));
        }
        return chunks;
    }

    @Test
    void forcesTheChunksAroundHimUntilRemoved() throws Exception {
        HomelanderEntity h = hunt("chunks");
        // The forced set must be exactly these 9 keys, and after one tick it follows him when he
        // moves 100 blocks in x.
        assertEquals(around(h), overworld.forcedChunks);
        h.method_24203(h.method_23317() + 100, h.method_23318(), h.method_23321());
        tick(1);
        assertEquals(around(h), overworld.forcedChunks);
        h.method_31472();
        // Removal frees the chunks at once, without a tick.
        assertTrue(overworld.forcedChunks.isEmpty());

        class_3218 nether = server.getWorld(class_1937.field_25180);
        player.teleport(nether, 0.5, 64, 0.5);
        HomelanderEntity killed = homelanders().get(0);
        assertEquals(9, nether.forcedChunks.size());
        // Death by 1000 out-of-world damage frees that world's 9 chunks at once.
        hurt(killed, class_8111.OUT_OF_WORLD, 1000);
        assertTrue(nether.forcedChunks.isEmpty());

        HomelanderEntity moved = spawn(0.5, 64, 10.5);
        tick(1);
        assertEquals(around(moved), overworld.forcedChunks);
        moved.teleport(nether, 0.5, 64, 10.5);
        // Moving him across worlds frees the chunks he held in the overworld.
        assertTrue(overworld.forcedChunks.isEmpty());
    }

    @Test
    void undergroundModeIsSavedWithTheWorld() throws Exception {
        start("saving");
        // Entering this world spawns one in underground mode; after a save and reopen the same
        // method_5667 value must come back with the mode still set.
        player.teleport(server.getWorld(class_1937.field_25180), 0.5, 64, 0.5);
        HomelanderEntity h = homelanders().get(0);
        server.save();
        open("saving");
        HomelanderEntity loaded = homelanders().get(0);
        assertEquals(h.method_5667(), loaded.method_5667());
        assertTrue(loaded.isUndergroundMode());
    }

    @Test
    void neverDespawns() throws Exception {
        HomelanderEntity h = hunt("despawn");
        // 5000 blocks from the player for 100 ticks, he stays alive and is still the only one.
        player.teleport(overworld, 5000.5, 64, 0.5);
        tick(100);
        assertTrue(h.method_5805());
        assertEquals(List.of(h), homelanders());
    }
}
