/*
 * Spawn triggers and the spawn itself: periodic hunts, the first diamond, first entry into two
 * other worlds, named structures, milestones kept across a restart, the placement with its blast,
 * lightning and warning, and the rule against a second hunter. hunts counts the "RUN!!!" titles
 * sent to a player, so every assertion reads how many spawns that player was warned of. Before
 * each test periodic spawning is switched off with a 400-tick period. Several tests switch a
 * trigger off, act, then switch it on, to show an event met while its trigger is off is not used
 * up.
 */
package com.nz.homelander;

import static com.nz.homelander.Harness.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nz.homelander.entity.HomelanderEntity;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1538;
import net.minecraft.class_1927;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_5250;
import net.minecraft.class_5904;
import net.minecraft.class_5905;
import net.minecraft.class_7924;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SpawnTest {
    static ModConfig cfg;

    @BeforeAll
    static void boot() throws Exception {
        Harness.boot("spawn", "{}");
        start("boot");
    }

    @BeforeEach
    void config() throws Exception {
        cfg = Harness.config("{\"triggerPeriodic\": false, \"periodicSpawnTicks\": 400, \"aerialLaserCooldownTicks\": 100000}");
    }

    @Test
    void periodicHuntsSurvivalPlayersOnly() throws Exception {
        start("periodic");
        class_3222 creative = server.addPlayer("Creative", overworld, 20.5, 64, 0.5);
        class_3222 spectator = server.addPlayer("Spectator", overworld, -20.5, 64, 0.5);
        creative.creative = true;
        spectator.spectator = true;
        // 500 ticks with the trigger off give nothing.
        tick(500);
        assertEquals(0, hunts(player));
        cfg.triggerPeriodic = true;
        // The first periodic hunt comes 400 ticks after switching on: none at 350, one at 400.
        tick(350);
        assertEquals(0, hunts(player));
        tick(50);
        assertEquals(1, hunts(player));
        // The creative and spectator players get nothing, and exactly one entity exists.
        assertEquals(0, hunts(creative) + hunts(spectator));
        assertEquals(1, homelanders().size());
    }

    @Test
    void firstDiamondOncePerPlayer() throws Exception {
        start("diamond");
        class_3222 other = server.addPlayer("Other", overworld, 5.5, 64, 0.5);
        overworld.setBlock(new class_2338(0, 65, 1), class_2246.STONE);
        // Plain stone first shows only diamond counts.
        player.breakBlock(new class_2338(0, 65, 1));
        cfg.triggerFirstDiamond = false;
        breakDiamond(player);
        cfg.triggerFirstDiamond = true;
        // The diamond broken while the trigger was off did not use up the milestone.
        assertEquals(0, hunts(player));
        breakDiamond(player);
        assertEquals(1, hunts(player));
        homelanders().get(0).method_31472();
        class_2338 pos = new class_2338(0, 65, 1);
        overworld.setBlock(pos, class_2246.field_29029);
        player.breakBlock(pos);
        // A field_29029 block after removal gives this player no second hunt, yet the same block
        // gives the other player their first, so the milestone is per player and field_29029
        // counts too.
        assertEquals(1, hunts(player));
        overworld.setBlock(pos, class_2246.field_29029);
        other.breakBlock(pos);
        assertEquals(1, hunts(other));
    }

    @Test
    void firstNetherAndFirstEnd() throws Exception {
        start("dimensions");
        class_3218 nether = server.getWorld(class_1937.field_25180);
        class_3218 end = server.getWorld(class_1937.field_25181);
        cfg.triggerFirstNether = false;
        cfg.triggerFirstEnd = false;
        player.teleport(nether, 0.5, 64, 0.5);
        player.teleport(end, 0.5, 64, 0.5);
        cfg.triggerFirstNether = true;
        cfg.triggerFirstEnd = true;
        // Entries while both triggers were off spawned nothing and used nothing up.
        assertEquals(0, hunts(player));
        for (class_3218 world : List.of(nether, end)) {
            player.teleport(overworld, 0.5, 64, 0.5);
            // Re-entering from the overworld spawns one in that world in underground mode; after
            // removal, a second entry spawns none.
            player.teleport(world, 0.5, 64, 0.5);
            HomelanderEntity h = homelanders().get(0);
            assertSame(world, h.method_37908());
            assertTrue(h.isUndergroundMode());
            h.method_31472();
            player.teleport(overworld, 0.5, 64, 0.5);
            player.teleport(world, 0.5, 64, 0.5);
            assertTrue(homelanders().isEmpty());
        }
        // One hunt per world, two in all.
        assertEquals(2, hunts(player));
    }

    @Test
    void structuresHuntOncePerPlacedStructure() throws Exception {
        start("structures");
        class_2378<class_3195> registry = overworld.method_30349().method_30530(class_7924.field_41246);
        class_3195 village = class_2378.method_10230(registry, class_2960.method_60655("minecraft", "village_plains"), new class_3195());
        // Two placed copies of village_plains 1000 blocks apart, the first around the origin.
        overworld.method_27056().placed.add(new class_3449(village, new class_3341(-20, 60, -20, 20, 80, 20)));
        overworld.method_27056().placed.add(new class_3449(village, new class_3341(980, 60, -20, 1020, 80, 20)));
        // The malformed and unregistered ids are passed over and only the valid one counts.
        cfg.spawnStructures = List.of("Not:A:Id", "minecraft:unregistered", "minecraft:village_plains");
        cfg.triggerStructures = false;
        tick(40);
        cfg.triggerStructures = true;
        assertEquals(0, hunts(player));
        tick(40);
        assertEquals(1, hunts(player));
        homelanders().get(0).method_31472();
        // After removal, 80 ticks in the same placed piece give nothing, while the second copy at
        // x 1000 gives another hunt.
        tick(80);
        assertEquals(1, hunts(player));
        player.teleport(overworld, 1000.5, 64, 0.5);
        tick(40);
        assertEquals(2, hunts(player));
    }

    @Test
    void milestonesSurviveARestart() throws Exception {
        start("restart");
        breakDiamond(player);
        homelanders().get(0).method_31472();
        server.save();
        open("restart");
        breakDiamond(player);
        // The diamond milestone is saved with the world, so breaking another after the reopen
        // spawns nothing.
        assertEquals(0, hunts(player));
    }

    @Test
    void spawnAroundThePlayerWithBlastLightningAndWarning() throws Exception {
        start("spawn");
        server.rules.set(class_1928.field_19388, false);
        breakDiamond(player);
        HomelanderEntity h = homelanders().get(0);
        double distance = Math.hypot(h.method_23317() - player.method_23317(), h.method_23321() - player.method_23321());
        // Horizontal distance from the player must be 95 to 161 blocks.
        assertTrue(distance >= 95 && distance <= 161, "distance " + distance);
        // At y 64 on the surface, not underground, persistent, and already targeting the player.
        assertEquals(64, h.method_23318());
        assertFalse(h.isUndergroundMode());
        assertTrue(h.isPersistent());
        assertSame(player, h.method_5968());
        class_1927 blast = overworld.explosions.get(0);
        assertEquals(0, blast.pos().method_1022(h.method_19538().method_1031(0, 1, 0)), 1e-9);
        assertEquals(cfg.laserExplosionPower, blast.power());
        // The spawn blast uses laserExplosionPower and type field_40888, while the self-destruct
        // blast is field_40889.
        assertEquals(class_1937.class_7867.field_40888, blast.type());
        // class_1538 entities within 3 blocks of him in x and z must number spawnLightningCount.
        assertEquals(cfg.spawnLightningCount, overworld.entities.stream().filter(e -> e instanceof class_1538
                && Math.abs(e.method_23317() - h.method_23317()) <= 3 && Math.abs(e.method_23321() - h.method_23321()) <= 3).count());
        // Packets in order: class_5905(2, 18, 6) first, then the RUN!!! title with formats
        // field_1079 and field_1067.
        class_5904 title = (class_5904) player.field_13987.sent.get(1);
        assertEquals("RUN!!!", title.text().getString());
        assertEquals(List.of(class_124.field_1079, class_124.field_1067), ((class_5250) title.text()).formats);
        assertEquals(new class_5905(2, 18, 6), player.field_13987.sent.get(0));

        class_3222 miner = server.addPlayer("Miner", overworld, 0.5, 40, 0.5);
        // Clears two blocks around the second player at y 40; that spawn is in underground mode at
        // y 40 and its blast is type field_40889.
        fill(overworld, 0, 40, 0, 0, 41, 0, class_2246.AIR);
        server.rules.set(class_1928.field_19388, true);
        breakDiamond(miner);
        HomelanderEntity deep = homelanders().get(1);
        assertTrue(deep.isUndergroundMode());
        assertEquals(40, deep.method_23318());
        assertEquals(class_1937.class_7867.field_40889, overworld.explosions.get(1).type());
    }

    @Test
    void noSecondHomelanderWhileOneHunts() throws Exception {
        start("stacking");
        cfg.triggerPeriodic = true;
        breakDiamond(player);
        // The first entry into this world, made while one is hunting, spawns nothing.
        player.teleport(server.getWorld(class_1937.field_25180), 0.5, 64, 0.5);
        player.teleport(overworld, 0.5, 64, 0.5);
        // 400 periodic ticks also add nothing while he hunts.
        tick(400);
        assertEquals(1, hunts(player));
        homelanders().get(0).method_31472();
        tick(200);
        player.teleport(server.getWorld(class_1937.field_25180), 0.5, 64, 0.5);
        // That entry is not retried after removal: entering again gives no hunt, and the periodic
        // one arrives 200 ticks later.
        assertEquals(1, hunts(player));
        tick(200);
        assertEquals(2, hunts(player));
    }
}
