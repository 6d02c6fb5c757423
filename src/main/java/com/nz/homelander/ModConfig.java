package com.nz.homelander;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Homelander config — edit config/homelander.json between runs.
 * Two axes are tunable: how brutal he is in combat, and how often/when he shows up.
 */
public class ModConfig {

    // --- Combat -----------------------------------------------------------
    public double maxHealth = 50.0;
    public double attackDamage = 18.0;
    public double movementSpeed = 0.36;
    public double damageResistance = 0.5;
    public int regenIntervalTicks = 40;
    public double attackReach = 3.0;
    public int attackCooldownTicks = 12;
    public boolean fireImmune = true;
    public boolean fallImmune = true;
    public boolean knockbackImmune = true;
    public boolean seeThroughWalls = true;
    public double followRange = 256.0;
    // Heat-vision laser.
    public int laserCooldownTicks = 100;   // pause between heat-vision shots (5s)
    public int laserChargeTicks = 25;          // charge-up before the laser fires
    /**
     * Changing this alters both the laser and the spawn explosion.
     */
    public float laserExplosionPower = 6.0f;   // explosion strength, also used for the spawn blast
    public double laserRange = 96.0;
    public boolean laserDigsWalls = true;      // laser breaks blocks
    // Aerial phase: fly high and orbit the player.
    public int aerialLaserCooldownTicks = 40; // laser cooldown while airborne
    // Phase rotation: aerial and melee phases alternate for these durations.
    public int aerialPhaseTicks = 1200;    // 60s aerial phase
    public int meleePhaseTicks = 1200;        // 60s melee phase
    // Aerial circling behaviour — hover and orbit the player, don't chase onto their head.
    public double orbitRadius = 13.0;       // horizontal distance he circles around the player
    public double orbitHeight = 50.0;       // cruising altitude
    public double orbitSpeed = 0.12;        // how fast he orbits
    public double orbitVerticalArc = 4.0;      // vertical wave so he doesn't fly perfectly flat
    // Spawn effect: lightning strikes flanking the spot he materializes.
    public int spawnLightningCount = 5;

    // Underground hunt: he stops flying and digs toward the player, jumping when close overhead.
    public int undergroundLaserCooldownTicks = 80;  // heat-vision cooldown underground (4s)
    public double undergroundDigSpeedMultiplier = 0.5;
    public double undergroundJumpPower = 1.32;       // upward leap impulse
    public int undergroundJumpCooldownTicks = 50;   // ticks between leaps (2.5s)
    public int undergroundJumpSpeedAmplifier = 2;   // Speed amplifier applied during the leap
    public boolean canFly = true;
    public double flySpeed = 2.0;           // chase speed while flying
    public double flyTriggerHeight = 2.0;  // height difference to the player that triggers flight
    public double flyTriggerDistance = 22.0; // ...and horizontally within this distance

    // Wall-breaking: break time scales with block hardness.
    public boolean breakBlocks = true;
    /**
     * Example: a block of hardness 3 needs 3 × 6 = 18 ticks of contact.
     */
    public double breakTicksPerHardness = 6.0;    // ticks of contact per unit of hardness before it gives
    public boolean respectMobGriefing = true;     // only break when gameRule mobGriefing is true

    /**
     * 6000 ticks / 20 = 300 seconds.
     */
    public int selfDestructTicks = 6000;   // ~5 minutes

    // --- Spawning ---------------------------------------------------------
    // Explosion where he appears; breaks blocks only when griefing is allowed.
    public boolean explodeOnSpawn = true;
    /**
     * Together with spawnMaxDistance this forms a ring around the player; the bearing is random
     * and the distance is interpolated between the two.
     */
    public double spawnMinDistance = 96.0;   // he materializes from this far out...
    public double spawnMaxDistance = 160.0;  // ...to this far out, in a random direction
    /**
     * Also sets how fast periodicTimer advances, since it is bumped by the elapsed ticks at each
     * check.
     */
    public int spawnCheckIntervalTicks = 40; // how often the periodic and structure checks run

    // Underground awareness: if the player has no sky above, he spawns at the player's height
    // in underground hunt mode.
    public boolean spawnUndergroundWithPlayer = true;

    // --- Periodic spawning ---------------------------------------------------
    // How often (ticks) a fresh hunt can start, independent of structures/first-finds — so he
    // comes after you regularly, not just once per discovery. Default ~15 minutes.
    public int periodicSpawnTicks = 18000;

    // --- Spawn triggers (each independently toggleable) ------------
    // Discovering a structure: fires when a player is inside one of spawnStructures.
    public boolean triggerStructures = true;
    // First diamond ore (normal or deepslate) broken by each player.
    public boolean triggerFirstDiamond = true;
    // First time a player ever steps into the Nether / the End.
    public boolean triggerFirstNether = true;
    public boolean triggerFirstEnd = true;
    // Periodic hunts every periodicSpawnTicks.
    public boolean triggerPeriodic = true;

    // Audio.
    public float soundVolume = 0.55f;
    public double soundRadius = 128.0;

    // Structures to hunt in, as namespaced ids, checked against the player's position
    // in this order.
    public List<String> spawnStructures = List.of(
            "minecraft:village_plains", "minecraft:village_desert", "minecraft:village_savanna",
            "minecraft:village_snowy", "minecraft:village_taiga",
            "minecraft:pillager_outpost", "minecraft:mansion", "minecraft:monument",
            "minecraft:swamp_hut", "minecraft:igloo", "minecraft:jungle_pyramid",
            "minecraft:desert_pyramid", "minecraft:ruined_portal", "minecraft:stronghold",
            "minecraft:ancient_city", "minecraft:bastion_remnant", "minecraft:fortress",
            "minecraft:trial_chambers");

    // --- Plumbing ---------------------------------------------------------
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig INSTANCE;

    /**
     * Loaded once and cached; edits to the file take effect only after a restart.
     */
    public static ModConfig get() {
        if (INSTANCE == null) {
            INSTANCE = load();
        }
        return INSTANCE;
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve("homelander.json");
    }

    private static ModConfig load() {
        Path p = path();
        try {
            if (Files.exists(p)) {
                // Gson fills a fresh instance, so keys missing from the file keep the field
                // defaults above.
                ModConfig cfg = GSON.fromJson(Files.readString(p), ModConfig.class);
                if (cfg != null) {
                    // Rewrites the file straight away so any newly added fields appear in it with
                    // their defaults.
                    cfg.save();
                    return cfg;
                }
            }
        } catch (Exception e) {
            // The file is left as it is, so the user's settings are not lost to the defaults.
            Homelander.LOGGER.warn("[Homelander] config read failed, using defaults", e);
            return new ModConfig();
        }
        ModConfig cfg = new ModConfig();
        cfg.save();
        return cfg;
    }

    /**
     * Write failures are only logged; the in-memory config stays in use.
     */
    public void save() {
        try {
            Files.createDirectories(path().getParent());
            Files.writeString(path(), GSON.toJson(this));
        } catch (IOException e) {
            Homelander.LOGGER.warn("[Homelander] config write failed", e);
        }
    }
}
