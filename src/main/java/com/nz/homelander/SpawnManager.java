package com.nz.homelander;

import com.nz.homelander.entity.HomelanderEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_3449;
import net.minecraft.class_3532;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

/**
 * The live-spawn system. Starts a Homelander hunt when a player is inside a configured
 * structure, breaks their first diamond ore, first enters the Nether or the End, or
 * periodically.
 *
 * Once-per-player milestones persist in {@link MilestoneState}.
 */
public final class SpawnManager {
    private SpawnManager() {}

    /** Per-player hunt state. A player with activeMob != null is currently being hunted. */
    private static final Map<UUID, Hunt> STATE = new HashMap<>();
    private static int tickCounter = 0;

    private static final class Hunt {
        UUID activeMob;                 // null when none active
        class_2338 lastStructureCenter;
        int periodicTimer;              // ticks since the last periodic hunt
    }

    /** Register the callbacks for periodic, structure, diamond, and dimension triggers. */
    public static void register() {
        // Periodic and structure checks run on the server tick.
        ServerTickEvents.END_SERVER_TICK.register(SpawnManager::onServerTick);

        // First diamond / deepslate diamond ore broken by a player.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            ModConfig cfg = ModConfig.get();
            // Server side only; the milestone state exists only on the server.
            if (world.field_9236 || !cfg.triggerFirstDiamond) return;
            if (!(player instanceof class_3222 sp) || !(world instanceof class_3218 sw)) return;
            if (state.method_27852(class_2246.field_10442) || state.method_27852(class_2246.field_29029)) {
                // The milestone is consumed before trySpawn, so it stays used even if no spawn
                // happens, for example because a hunt is already active.
                if (MilestoneState.get(sw.method_8503()).fireOnce(sp.method_5667(), "diamond")) {
                    trySpawn(sw, sp, "first diamond");
                }
            }
        });

        // First steps into the Nether / the End.
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) -> {
            ModConfig cfg = ModConfig.get();
            MinecraftServer server = destination.method_8503();
            // else-if: a single world change can fire at most one of the two triggers.
            if (cfg.triggerFirstNether && destination.method_27983() == class_1937.field_25180
                    && MilestoneState.get(server).fireOnce(player.method_5667(), "nether")) {
                trySpawn(destination, player, "first nether");
            } else if (cfg.triggerFirstEnd && destination.method_27983() == class_1937.field_25181
                    && MilestoneState.get(server).fireOnce(player.method_5667(), "end")) {
                trySpawn(destination, player, "first end");
            }
        });
    }

    private static void onServerTick(MinecraftServer server) {
        ModConfig cfg = ModConfig.get();
        // Throttle scanning to every spawnCheckIntervalTicks.
        if (++tickCounter < cfg.spawnCheckIntervalTicks) return;
        // Normally equals spawnCheckIntervalTicks; passed on so the periodic timers count real
        // ticks.
        int elapsed = tickCounter;
        tickCounter = 0;

        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.method_7325() || player.method_7337()) continue;
            class_3218 world = (class_3218) player.method_37908();
            // Entries are created on first sight and never removed.
            Hunt state = STATE.computeIfAbsent(player.method_5667(), k -> new Hunt());

            // Check whether the player's currently-hunting Homelander still exists.
            if (state.activeMob != null) {
                class_1297 e = findEntity(server, state.activeMob);
                // Clears the hunt once the entity is gone from every world or no longer alive, so
                // a new hunt can start.
                if (e == null || !e.method_5805()) state.activeMob = null;
            }

            // Periodic trigger: counts up and starts a hunt when no one is hunting this player.
            if (cfg.triggerPeriodic) {
                state.periodicTimer += elapsed;
                if (state.periodicTimer >= cfg.periodicSpawnTicks) {
                    // Reset even when a hunt is active or the spawn fails, so the next attempt
                    // waits a full period.
                    state.periodicTimer = 0;
                    // A successful periodic spawn skips this player's structure check for this
                    // pass.
                    if (state.activeMob == null && trySpawn(world, player, "periodic")) continue;
                }
            }

            // Structure trigger: fires once per structure per player.
            if (cfg.triggerStructures && state.activeMob == null) {
                class_2338 center = currentStructureCenter(world, player.method_24515(), cfg);
                if (center != null) {
                    // Keyed by the packed center position, so each structure instance fires once
                    // per player while different instances of the same type each fire.
                    String key = "struct:" + center.method_10063();
                    // As with diamonds, the key is used up even if trySpawn declines.
                    if (MilestoneState.get(server).fireOnce(player.method_5667(), key)) {
                        trySpawn(world, player, "structure");
                    }
                }
            }
        }
    }

    /** Start a hunt on the player unless one is already active. Returns true if Homelander spawned. */
    private static boolean trySpawn(class_3218 world, class_3222 player, String reason) {
        ModConfig cfg = ModConfig.get();
        Hunt state = STATE.computeIfAbsent(player.method_5667(), k -> new Hunt());

        // Never stack two Homelanders on one player.
        if (state.activeMob != null) {
            class_1297 e = findEntity(world.method_8503(), state.activeMob);
            // A dead or missing entity leaves activeMob set but is overwritten by the new spawn
            // below.
            if (e != null && e.method_5805()) return false;
        }

        // Spawn at the configured distance from the player — never on top of them.
        HomelanderEntity mob = spawnNear(world, player, cfg);
        if (mob == null) return false;

        state.activeMob = mob.method_5667();
        // RUN!!! flashed the moment the hunt begins.
        HudMessages.runWarning(player);
        Homelander.LOGGER.info("[Homelander] spawned ({}) to hunt {}", reason, player.method_5477().getString());
        return true;
    }

    /**
     * Searches every loaded world, since the entity may sit in a different dimension from the
     * player.
     */
    private static class_1297 findEntity(MinecraftServer server, UUID id) {
        for (class_3218 w : server.method_3738()) {
            class_1297 e = w.method_14190(id);
            if (e != null) return e;
        }
        return null;
    }

    /**
     * If pos is inside one of the configured structures, return that structure's
     * bounding-box center; else null.
     */
    private static class_2338 currentStructureCenter(class_3218 world, class_2338 pos, ModConfig cfg) {
        class_2378<class_3195> registry = world.method_30349().method_30530(class_7924.field_41246);
        if (registry == null) return null;

        for (String idStr : cfg.spawnStructures) {
            class_2960 id = class_2960.method_12829(idStr);
            // Malformed or unknown ids are skipped, so a typo in the config disables that entry.
            if (id == null) continue;
            class_3195 structure = registry.method_10223(id);
            if (structure == null) continue;

            class_3449 start = world.method_27056().method_38854(pos, structure);
            // The first matching structure in list order wins.
            if (start != null && start.method_16657()) {
                class_3341 bb = start.method_14969();
                // Integer division truncates toward zero: min x -10 and max x 5 give (-5) / 2 =
                // -2.
                return new class_2338(
                        (bb.method_35415() + bb.method_35418()) / 2,
                        (bb.method_35416() + bb.method_35419()) / 2,
                        (bb.method_35417() + bb.method_35420()) / 2);
            }
        }
        return null;
    }

    private static HomelanderEntity spawnNear(class_3218 world, class_3222 player, ModConfig cfg) {
        // Materialize at a random bearing and distance from the player.
        double angle = world.field_9229.method_43058() * Math.PI * 2;
        // Example: a random value of 0.5 with the defaults 96 and 160 gives a distance of 128.
        double dist = class_3532.method_16436(world.field_9229.method_43058(), cfg.spawnMinDistance, cfg.spawnMaxDistance);
        int x = class_3532.method_15357(player.method_23317() + Math.cos(angle) * dist);
        int z = class_3532.method_15357(player.method_23321() + Math.sin(angle) * dist);
        // Shifting by 4 turns block coordinates into chunk coordinates, for example x = -17 gives
        // chunk -2.
        world.method_8497(x >> 4, z >> 4); // load the target chunk

        // Underground awareness: if the player has no sky overhead, use underground mode.
        boolean underground = cfg.spawnUndergroundWithPlayer
                && !world.method_8311(player.method_24515().method_10084());
        // The Nether and the End always use underground mode.
        boolean enclosed = world.method_27983() == class_1937.field_25180
                || world.method_27983() == class_1937.field_25181;
        boolean undergroundMode = underground || enclosed;

        int y;
        if (undergroundMode) {
            // Spawn at the player's height, kept inside the world's build limits.
            y = class_3532.method_15340(player.method_31478(), world.method_31607() + 2, world.method_31600() - 3);
        } else {
            y = world.method_8624(class_2902.class_2903.field_13203, x, z);
        }

        HomelanderEntity mob = Homelander.HOMELANDER.method_5883(world);
        if (mob == null) return null;
        // Adding 90 degrees to the spawn bearing makes him face back toward the player, as yaw 0
        // faces +z.
        mob.method_5808(x + 0.5, y, z + 0.5,
                (float) (Math.toDegrees(angle) + 90), 0);
        mob.method_5971();
        mob.setUndergroundMode(undergroundMode);
        mob.markSpawnGrace(20); // 1 second grace
        mob.method_5980(player);
        world.method_8649(mob);
        mob.ensureChunksLoaded();

        // Spawn explosion; only breaks blocks when mob griefing is allowed or ignored by config.
        if (cfg.explodeOnSpawn) {
            // Terrain damage depends on the config and the mobGriefing rule; the explosion itself
            // always happens.
            boolean grief = !cfg.respectMobGriefing || world.method_8450().method_8355(class_1928.field_19388);
            world.method_8537(mob, x + 0.5, y + 1.0, z + 0.5, cfg.laserExplosionPower,
                    false, grief ? class_1937.class_7867.field_40889
                                 : class_1937.class_7867.field_40888);
        }
        // Lightning strikes scattered around the spawn point.
        for (int i = 0; i < cfg.spawnLightningCount; i++) {
            class_1538 bolt = class_1299.field_6112.method_5883(world);
            if (bolt != null) {
                // Each bolt lands within ±3 blocks of the spawn column on x and z, at the spawn
                // height.
                double lx = x + 0.5 + (world.field_9229.method_43058() - 0.5) * 6;
                double lz = z + 0.5 + (world.field_9229.method_43058() - 0.5) * 6;
                bolt.method_24203(lx, y, lz);
                world.method_8649(bolt);
            }
        }
        return mob;
    }
}
