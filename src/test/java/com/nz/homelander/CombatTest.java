/*
 * Server-side combat of HomelanderEntity, driven tick by tick: the aerial orbit, the charged laser
 * and its two cooldowns, melee phases and hits, breaching a roof over a hidden player, digging by
 * block hardness, underground leaps and wall-sighted targeting. Each test starts its own world and
 * assigns fields on the shared cfg. Before each test, cfg is reset with periodic spawning off and
 * both laser cooldowns at 100000 ticks, so no laser fires unless a test lowers them. The helpers
 * untilExplosion and digThrough poll the world's recorded explosions and crack stages after every
 * tick and return the tick count, or -1 when the limit runs out.
 */
package com.nz.homelander;

import static com.nz.homelander.Harness.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nz.homelander.entity.HomelanderEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1928;
import net.minecraft.class_1927;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CombatTest {
    static ModConfig cfg;

    @BeforeAll
    static void boot() throws Exception {
        Harness.boot("combat", "{}");
        start("boot");
    }

    @BeforeEach
    void noLaser() throws Exception {
        cfg = config("{\"triggerPeriodic\": false, \"aerialLaserCooldownTicks\": 100000, \"undergroundLaserCooldownTicks\": 100000}");
    }

    /**
     * Distance in the x-z plane only, so orbit checks leave height to a separate assertion.
     */
    private static double horizontal(HomelanderEntity h) {
        return Math.hypot(h.method_23317() - player.method_23317(), h.method_23321() - player.method_23321());
    }

    @Test
    void aerialPhaseOrbitsAbovePlayer() throws Exception {
        start("aerial");
        // Breaking a diamond spawns him here, and homelanders().get(0) picks up that entity.
        breakDiamond(player);
        HomelanderEntity h = homelanders().get(0);
        // 300 ticks let him reach the orbit before each of the next 60 ticks is checked.
        tick(300);
        for (int i = 0; i < 60; i++) {
            tick(1);
            // Height must stay within orbitVerticalArc + 2 of the player's y plus orbitHeight, and
            // horizontal distance within 3 of orbitRadius.
            assertEquals(player.method_23318() + cfg.orbitHeight, h.method_23318(), cfg.orbitVerticalArc + 2);
            assertEquals(cfg.orbitRadius, horizontal(h), 3);
            assertTrue(h.isGliding());
        }
    }

    /** Ticks until the next explosion; returns the ticks it took, or -1. */
    private static int untilExplosion(int max) {
        // Counting from the current size ignores earlier explosions, so the result is the first
        // tick the list grows.
        int before = overworld.explosions.size();
        for (int t = 1; t <= max; t++) {
            tick(1);
            if (overworld.explosions.size() > before) return t;
        }
        return -1;
    }

    @Test
    void laserChargesFiresAndCoolsDown() throws Exception {
        start("laser");
        cfg.canFly = false;
        cfg.aerialLaserCooldownTicks = 40;
        cfg.undergroundLaserCooldownTicks = 80;
        cfg.undergroundJumpCooldownTicks = 100000;
        // A single stone block at z 15, in front of the spawn at z 30.5, gives the first shot
        // something to hit.
        overworld.setBlock(new class_2338(0, 65, 15), class_2246.STONE);
        HomelanderEntity h = spawn(0.5, 64, 30.5);
        int charging = 0;
        // Counts the ticks he reports charging before the first explosion, which must match
        // laserChargeTicks within 1.
        while (overworld.explosions.isEmpty()) {
            tick(1);
            if (h.isCharging()) charging++;
        }
        assertEquals(cfg.laserChargeTicks, charging, 1);
        assertEquals(new class_2338(0, 65, 15), class_2338.method_49638(overworld.explosions.get(0).pos()));
        assertEquals(cfg.laserExplosionPower, overworld.explosions.get(0).power());
        // The shot clears the block it hit.
        assertTrue(overworld.method_8320(new class_2338(0, 65, 15)).method_26215());
        // From one shot to the next takes cooldown plus charge: 40 + laserChargeTicks ticks here,
        // within 2.
        assertEquals(cfg.aerialLaserCooldownTicks + cfg.laserChargeTicks, untilExplosion(200), 2);
        class_1927 free = overworld.explosions.get(1);
        // With the wall gone, the second shot explodes at laserRange from the point method_33571
        // returns, within 0.5.
        assertEquals(cfg.laserRange, free.pos().method_1022(h.method_33571()), 0.5);
        h.method_31472();

        HomelanderEntity deep = spawn(0.5, 64, 80.5);
        deep.setUndergroundMode(true);
        // The first underground explosion is only waited for; the interval from it to the next
        // must be 80 + laserChargeTicks.
        untilExplosion(200);
        assertEquals(cfg.undergroundLaserCooldownTicks + cfg.laserChargeTicks, untilExplosion(200), 2);
        deep.method_31472();

        // With laserDigsWalls off and a full 5-wide, 4-high stone wall at z 15, he neither charges
        // nor fires within 150 ticks.
        cfg.laserDigsWalls = false;
        fill(overworld, -2, 64, 15, 2, 67, 15, class_2246.STONE);
        HomelanderEntity blind = spawn(0.5, 64, 30.5);
        assertEquals(-1, untilExplosion(150));
        assertFalse(blind.isCharging());
    }

    @Test
    void meleePhaseWalksHitsAndFliesUp() throws Exception {
        start("melee-phases");
        // With a 1-tick aerial phase he is in PHASE_MELEE after one tick, and the phase turns
        // aerial exactly 40 ticks later: still melee after 1 + 5 + 34 ticks, aerial after one
        // more.
        cfg.aerialPhaseTicks = 1;
        cfg.meleePhaseTicks = 40;
        // A bedrock pillar up to y 67 puts the player at y 68, and the spawn 120 blocks away must
        // be flying within 5 ticks.
        fill(overworld, 0, 64, 0, 0, 67, 0, class_2246.BEDROCK);
        player.teleport(overworld, 0.5, 68, 0.5);
        HomelanderEntity far = spawn(0.5, 64, 120.5);
        tick(1);
        assertEquals(HomelanderEntity.PHASE_MELEE, far.getCombatPhase());
        tick(5);
        assertTrue(far.isFlying());
        tick(34);
        assertEquals(HomelanderEntity.PHASE_MELEE, far.getCombatPhase());
        tick(1);
        assertEquals(HomelanderEntity.PHASE_AERIAL, far.getCombatPhase());

        start("melee");
        // A huge meleePhaseTicks keeps this second entity in melee for the whole loop.
        cfg.meleePhaseTicks = 100000;
        HomelanderEntity h = spawn(0.5, 64, 12.5);
        List<Integer> hits = new ArrayList<>();
        float health = player.method_6032();
        // Stops at 300 ticks or when the player dies, logging the tick of every drop in health.
        for (int t = 0; t < 300 && player.method_5805(); t++) {
            tick(1);
            if (player.method_6032() < health) {
                hits.add(t);
                if (hits.size() == 1) assertEquals(cfg.attackDamage, health - player.method_6032());
                health = player.method_6032();
                // Every hit lands while he is on foot.
                assertFalse(h.isFlying());
            }
        }
        // Exactly two hits, attackCooldownTicks apart: a first hit at tick 50 with a 20-tick
        // cooldown means a second at 70 and no third within the loop.
        assertEquals(List.of(hits.get(0), hits.get(0) + cfg.attackCooldownTicks), hits);
    }

    @Test
    void hiddenPlayerIsBreachedFromRightAbove() throws Exception {
        start("breach");
        // The same rule that, in the digging test, keeps stone from breaking is switched off here.
        server.rules.set(class_1928.field_19388, false);
        breakDiamond(player);
        HomelanderEntity h = homelanders().get(0);
        tick(200);
        // A 7x7 stone roof at y 67 over the player; after 200 more ticks he must hold within 2.5
        // blocks horizontally at y 68, right above it, for 40 ticks.
        fill(overworld, -3, 67, -3, 3, 67, 3, class_2246.STONE);
        tick(200);
        for (int i = 0; i < 40; i++) {
            tick(1);
            assertTrue(horizontal(h) <= 2.5);
            assertEquals(68, h.method_23318(), 0.1);
        }
    }

    /** Ticks until the block breaks; returns the ticks it took, or -1, checking the crack stage rises. */
    private static int digThrough(class_2338 pos, class_2680 block, int max) {
        overworld.setBlock(pos, block);
        // -1 is what getOrDefault returns for a position with no crack entry, so it is also the
        // starting stage.
        int stage = -1;
        for (int t = 1; t <= max; t++) {
            tick(1);
            if (overworld.method_8320(pos).method_26215()) {
                // A break counts only if a positive stage came before it and its breakingStages
                // entry is gone.
                assertTrue(stage > 0);
                assertNull(overworld.breakingStages.get(pos));
                return t;
            }
            int now = overworld.breakingStages.getOrDefault(pos, -1);
            // The stage may never fall from one tick to the next.
            assertTrue(now >= stage);
            stage = now;
        }
        return -1;
    }

    @Test
    void digsThroughBlocksByHardness() throws Exception {
        start("digging");
        cfg.canFly = false;
        player.teleport(overworld, 0.5, 64, 4.5);
        HomelanderEntity h = spawn(0.5, 64, 0.5);
        class_2338 wall = new class_2338(0, 64, 2);
        // These three blocks, bedrock among them, must survive 20 ticks and never get a crack
        // stage.
        for (class_2680 hard : List.of(class_2246.field_10540, class_2246.field_22423, class_2246.BEDROCK)) {
            assertEquals(-1, digThrough(wall, hard, 20));
            assertNull(overworld.breakingStages.get(wall));
        }
        server.rules.set(class_1928.field_19388, false);
        // With the rule off, stone lasts all 30 ticks.
        assertEquals(-1, digThrough(wall, class_2246.STONE, 30));
        server.rules.set(class_1928.field_19388, true);
        // Stone's hardness of 1.5 times breakTicksPerHardness gives the time, within 2: at 10 per
        // hardness, 15 ticks.
        assertEquals(1.5 * cfg.breakTicksPerHardness, digThrough(wall, class_2246.STONE, 30), 2);
        h.setUndergroundMode(true);
        // Underground, the time is scaled by undergroundDigSpeedMultiplier: at 10 per hardness and
        // 0.5, 7.5 ticks.
        assertEquals(1.5 * cfg.breakTicksPerHardness * cfg.undergroundDigSpeedMultiplier, digThrough(wall, class_2246.STONE, 30), 2);
    }

    @Test
    void undergroundLeapsWithSpeedThenWaits() throws Exception {
        start("leap");
        HomelanderEntity h = spawn(0.5, 64, 60.5);
        h.setUndergroundMode(true);
        List<Integer> leaps = new ArrayList<>();
        double lastVy = 0;
        for (int t = 0; t < 200 && leaps.size() < 2; t++) {
            tick(1);
            double vy = h.method_18798().field_1351;
            // A leap counts only on the tick vy first rises above 1.0, so one jump spread over
            // several fast ticks counts once.
            if (vy > 1.0 && lastVy <= 1.0) leaps.add(t);
            lastVy = vy;
        }
        assertEquals(2, leaps.size());
        // The two leaps must be undergroundJumpCooldownTicks apart, within 3.
        assertEquals(cfg.undergroundJumpCooldownTicks, leaps.get(1) - leaps.get(0), 3);
        // The first effect on him lasts 20 ticks longer than the jump cooldown, at
        // undergroundJumpSpeedAmplifier, with both flags false.
        assertEquals(new class_1293(class_1294.field_5904, cfg.undergroundJumpCooldownTicks + 20,
                cfg.undergroundJumpSpeedAmplifier, false, false), h.effects.get(0));
    }

    @Test
    void seeThroughWallsDecidesWhetherHiddenPlayersAreTargeted() throws Exception {
        start("walls");
        // A 7-wide, 4-high stone wall at z 5; with seeThroughWalls off there is no target after 5
        // ticks, and with it on there is one after a single tick.
        fill(overworld, -3, 64, 5, 3, 67, 5, class_2246.STONE);
        cfg.seeThroughWalls = false;
        HomelanderEntity blind = spawn(0.5, 64, 10.5);
        tick(5);
        assertNull(blind.method_5968());
        cfg.seeThroughWalls = true;
        HomelanderEntity seer = spawn(0.5, 64, 10.5);
        tick(1);
        assertSame(player, seer.method_5968());
    }
}
