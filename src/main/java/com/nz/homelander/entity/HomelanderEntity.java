/*
 * Boss mob that alternates between a ranged laser phase and a melee phase while it has a target.
 * An underground mode, saved in NBT, forces melee and disables flight. The goals registered in
 * method_5959 drive it through the public queries and actions here, such as isRangedMode,
 * hasClearShot, fireLaser, flyTowardsPoint and doUndergroundLeap. Each server tick counts down
 * spawn grace, the phase timer, regeneration and an optional despawn timer, and keeps a 3x3 square
 * of chunks around it forced loaded. Killing a player makes the next tick explode and remove it,
 * and forced chunks are released on self-destruct, removal or dimension change.
 */
package com.nz.homelander.entity;

import com.nz.homelander.HudMessages;
import com.nz.homelander.ModConfig;
import com.nz.homelander.goal.HomelanderAerialGoal;
import com.nz.homelander.goal.HomelanderAttackGoal;
import com.nz.homelander.goal.HomelanderBreachGoal;
import com.nz.homelander.goal.HomelanderBreakBlocksGoal;
import com.nz.homelander.goal.HomelanderJumpGoal;
import com.nz.homelander.goal.HomelanderLaserGoal;
import com.nz.homelander.goal.HomelanderMeleeApproachGoal;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1923;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.joml.Vector3f;

public class HomelanderEntity extends class_1588 {

    // ===== Phases =====
    public static final int PHASE_MELEE = 0;
    /**
     * combatPhase only ever holds one of these two values; the tick swaps between them.
     */
    public static final int PHASE_AERIAL = 1;

    /**
     * CHARGING and GLIDING are kept in the entity's data entries, registered in method_5693. They
     * are read on the client side by the renderer and clientChargeParticles, unlike the plain
     * fields below.
     */
    private static final class_2940<Boolean> CHARGING =
            class_2945.method_12791(HomelanderEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> GLIDING =
            class_2945.method_12791(HomelanderEntity.class, class_2943.field_13323);

    /**
     * Mostly red colour vector (1, 0.05, 0.05) with size 1.6, used for the eye glow in both charge
     * effects.
     */
    private static final class_2390 RED_DUST =
            new class_2390(new Vector3f(1.0f, 0.05f, 0.05f), 1.6f);

    // Chunks forced each time it walks into a new one, so it never stops loading.
    private final Set<Long> forcedChunks = new HashSet<>();
    /**
     * Packed key of the chunk last evaluated. It starts at Long.MIN_VALUE, so the first
     * updateForcedChunks call normally does the full evaluation.
     */
    private long lastChunkPos = Long.MIN_VALUE;
    /**
     * Counts ticks spent below max health since the last heal.
     */
    private int regenTimer = 0;
    /**
     * Server ticks since this object was created; drives the selfDestructTicks countdown.
     */
    private int ticksAlive = 0;
    private int spawnGrace = 0;       // damage grace right after a spawn
    /**
     * Set by the fly methods and cleared by stopFlying. It is a plain field, not a data entry, and
     * method_6091 only acts on it on the server.
     */
    private boolean flying = false;
    private int combatPhase = PHASE_AERIAL;   // starts with ranged
    private int phaseTimer = 0;               // counts down; comes from config
    /**
     * Checked at the start of the next server tick rather than inside the kill callback.
     */
    private boolean pendingDestruct = false;  // set when it kills a player
    private boolean undergroundMode = false;  // persisted in NBT

    public HomelanderEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.method_5971();
        this.field_6194 = 50;
        // The timer starts at the aerial length because combatPhase starts in the aerial phase.
        this.phaseTimer = ModConfig.get().aerialPhaseTicks;
    }

    /**
     * Values are read from the config at the moment this is called. knockbackImmune maps to 1.0 or
     * 0.0.
     */
    public static class_5132.class_5133 createHomelanderAttributes() {
        ModConfig cfg = ModConfig.get();
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, cfg.maxHealth)
                .method_26868(class_5134.field_23719, cfg.movementSpeed)
                .method_26868(class_5134.field_23721, cfg.attackDamage)
                .method_26868(class_5134.field_23722, 1.5)
                .method_26868(class_5134.field_23718, cfg.knockbackImmune ? 1.0 : 0.0)
                .method_26868(class_5134.field_23717, cfg.followRange)
                .method_26868(class_5134.field_47761, 1.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Both flags must be registered here, with default false, before isCharging or isGliding
        // can read them.
        builder.method_56912(CHARGING, false);
        builder.method_56912(GLIDING, false);
    }

    @Override
    protected void method_5959() {
        // Lower numbers take precedence in the goal selector, so the laser goal outranks breach,
        // flight, jump and melee. The aerial and jump goals share priority 2.
        this.field_6201.method_6277(0, new HomelanderLaserGoal(this));
        this.field_6201.method_6277(1, new HomelanderBreachGoal(this));
        this.field_6201.method_6277(2, new HomelanderAerialGoal(this));
        this.field_6201.method_6277(2, new HomelanderJumpGoal(this));
        this.field_6201.method_6277(3, new HomelanderAttackGoal(this));
        this.field_6201.method_6277(4, new HomelanderMeleeApproachGoal(this));
        this.field_6201.method_6277(5, new HomelanderBreakBlocksGoal(this));

        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 48.0f));
        this.field_6201.method_6277(9, new class_1376(this));

        // In the second target goal the boolean is the inverse of seeThroughWalls, so enabling
        // seeThroughWalls passes false.
        this.field_6185.method_6277(0, new class_1399(this));
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, !ModConfig.get().seeThroughWalls));
    }

    // ===== Combat phases =====

    public int getCombatPhase() {
        return combatPhase;
    }

    public boolean isAerial() {
        return combatPhase == PHASE_AERIAL;
    }

    /** The underground toggle, persisted in the entity's NBT (survives restarts). */
    public boolean isUndergroundMode() {
        return undergroundMode;
    }

    public void setUndergroundMode(boolean v) {
        this.undergroundMode = v;
    }

    /** False entirely while underground — it melees from below instead of flying. */
    public boolean canActuallyFly() {
        return ModConfig.get().canFly && !undergroundMode;
    }

    /** True while it should actually use the ranged laser attack. */
    public boolean isRangedMode() {
        return !undergroundMode && combatPhase == PHASE_AERIAL;
    }

    /** Underground always melees; otherwise the phase decides. */
    public boolean isMeleeMode() {
        // This is the exact complement of isRangedMode: for any state exactly one of the two is
        // true, because combatPhase is either aerial or melee.
        return undergroundMode || combatPhase == PHASE_MELEE;
    }

    /**
     * Underground leap: a forward pop towards the target plus a timed,
     * config-tunable Speed burst for the chase.
     */
    public void doUndergroundLeap(class_1309 target) {
        ModConfig cfg = ModConfig.get();
        // The Speed effect lasts the configured jump cooldown plus 20 ticks, at the configured
        // amplifier.
        this.method_6092(new class_1293(class_1294.field_5904,
                cfg.undergroundJumpCooldownTicks + 20, cfg.undergroundJumpSpeedAmplifier,
                false, false));
        class_243 to = target.method_19538().method_1020(this.method_19538());
        // Only the horizontal part of the offset is kept; vertical velocity comes only from
        // undergroundJumpPower.
        class_243 h = new class_243(to.field_1352, 0, to.field_1350);
        // If the target is almost straight above or below, the normalization is skipped and the
        // leap goes nearly straight up. Example: an offset of (3, 5, 4) gives h = (3, 0, 4),
        // normalized to (0.6, 0, 0.8) and scaled to (0.33, 0, 0.44).
        if (h.method_1027() > 1.0e-4) {
            h = h.method_1029().method_1021(0.55); // forward, not up
        }
        this.method_18800(h.field_1352, cfg.undergroundJumpPower, h.field_1350);
        this.field_6037 = true;
    }

    public boolean isCharging() {
        return this.field_6011.method_12789(CHARGING);
    }

    public void setCharging(boolean c) {
        this.field_6011.method_12778(CHARGING, c);
    }

    public boolean isGliding() {
        return this.field_6011.method_12789(GLIDING);
    }

    public boolean isFlying() {
        return flying;
    }

    /** Starts a grace period after spawning during which some damage is ignored. */
    public void markSpawnGrace(int ticks) {
        this.spawnGrace = ticks;
    }

    /** Forces the surrounding chunks right away. */
    public void ensureChunksLoaded() {
        // Does nothing on the client side; only the server world forces chunks.
        if (!this.method_37908().field_9236) updateForcedChunks();
    }

    // ===== Immunities =====

    @Override
    public boolean method_5753() {
        return ModConfig.get().fireImmune || super.method_5753();
    }

    @Override
    public boolean method_5810() {
        // Not pushed around by other entities.
        return false;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        ModConfig cfg = ModConfig.get();
        // Each early false return drops the hit entirely, before the resistance multiplier is
        // applied. The spawn grace only blocks sources in one damage tag, so other damage still
        // lands while spawnGrace counts down.
        if (cfg.fallImmune && source.method_49708(class_8111.field_42345)) return false;
        if (cfg.fireImmune && source.method_48789(class_8103.field_42246)) return false;
        // Ignores these damage types outright.
        if (source.method_49708(class_8111.field_42340) || source.method_49708(class_8111.field_42341)) return false;
        if (source.method_49708(class_8111.field_42336)) return false;
        // Brief grace period right after spawning.
        if (spawnGrace > 0 && source.method_48789(class_8103.field_42249)) return false;
        // Sources outside this tag are scaled by damageResistance: 10 damage with damageResistance
        // 0.5 becomes 5. Tagged sources keep their full amount.
        if (!source.method_48789(class_8103.field_42242)) {
            amount *= cfg.damageResistance;
        }
        return super.method_5643(source, amount);
    }

    @Override
    public boolean method_5874(class_3218 world, class_1309 other) {
        // The super result is returned unchanged; the flag only defers the self-destruct to the
        // next method_5773.
        boolean r = super.method_5874(world, other);
        // Killing a player ends the encounter on the next tick.
        if (other instanceof class_1657) {
            pendingDestruct = true;
        }
        return r;
    }

    // ===== Lifecycle =====

    @Override
    public void method_5773() {
        super.method_5773();
        // Client copies only draw charge particles; all the timers, phases and chunk forcing below
        // run on the server only.
        if (this.method_37908().field_9236) {
            clientChargeParticles();
            return;
        }

        ModConfig cfg = ModConfig.get();
        ticksAlive++;
        if (spawnGrace > 0) spawnGrace--;

        // A player was killed: leave right away.
        if (pendingDestruct) {
            // Returns at once, so the removed entity runs no phase, regen or chunk logic this
            // tick.
            selfDestruct();
            return;
        }

        // Phase cycle: while chasing a target alternate ranged and melee.
        // Idle (target lost) forces ranged.
        if (this.method_5968() == null) {
            combatPhase = PHASE_AERIAL;
            phaseTimer = cfg.aerialPhaseTicks;
        } else if (--phaseTimer <= 0) {
            combatPhase = (combatPhase == PHASE_AERIAL) ? PHASE_MELEE : PHASE_AERIAL;
            phaseTimer = (combatPhase == PHASE_AERIAL) ? cfg.aerialPhaseTicks : cfg.meleePhaseTicks;
            // Entering melee cancels any flight at once.
            if (combatPhase == PHASE_MELEE) stopFlying();
        }

        // Regeneration (0 = never)
        if (cfg.regenIntervalTicks > 0 && this.method_6032() < this.method_6063()
                && ++regenTimer >= cfg.regenIntervalTicks) {
            // Reached only below max health once the counter hits regenIntervalTicks, and each
            // heal is 1 point. The counter is not advanced at full health, so it resumes where it
            // stopped.
            regenTimer = 0;
            this.method_6025(1.0f);
        }

        // Runs every server tick, but returns early unless the entity has moved into a new chunk.
        updateForcedChunks();

        // Permanent despawn timer
        if (cfg.selfDestructTicks > 0 && ticksAlive >= cfg.selfDestructTicks) {
            // A selfDestructTicks of zero or less never reaches here. The count is not saved, so
            // it restarts after a load.
            selfDestruct();
        }
    }

    /**
     * Shared ending for a player kill and the despawn timer: explosion, HUD notice to nearby
     * players, chunk release, then removal.
     */
    private void selfDestruct() {
        ModConfig cfg = ModConfig.get();
        // Goes out with an explosion where he stood.
        boolean grief = !cfg.respectMobGriefing
                || this.method_37908().method_8450().method_8355(class_1928.field_19388);
        // Centred one block above its feet, with the laser's configured power. grief picks between
        // the two explosion modes: it is true whenever respectMobGriefing is off, and otherwise it
        // follows the game rule.
        this.method_37908().method_8537(this, this.method_23317(), this.method_23318() + 1.0, this.method_23321(),
                cfg.laserExplosionPower, false,
                grief ? class_1937.class_7867.field_40889 : class_1937.class_7867.field_40888);
        // Tell nearby players they're safe.
        if (this.method_37908() instanceof class_3218 sw) {
            for (class_1657 p : sw.method_18456()) {
                // Compares squared distances, so this reaches players within 256 blocks.
                if (p instanceof class_3222 sp && p.method_5858(this) < 256.0 * 256.0) {
                    HudMessages.safe(sp);
                }
            }
        }
        // Always release the forced chunks
        releaseChunks();
        this.method_31472();
    }

    /**
     * Keeps exactly the 3x3 chunks around the current one forced. It compares against
     * forcedChunks, so a chunk is toggled only when it enters or leaves that square.
     */
    private void updateForcedChunks() {
        if (!(this.method_37908() instanceof class_3218 sw)) return;

        class_1923 cp = this.method_31476();
        long key = cp.method_8324();
        // Moving within one chunk costs a single key comparison; the set work runs only on chunk
        // changes.
        if (key == lastChunkPos) return; // only re-evaluate when changing chunks
        lastChunkPos = key;

        Set<Long> wanted = new HashSet<>();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                wanted.add(class_1923.method_8331(cp.field_9181 + dx, cp.field_9180 + dz));
            }
        }
        // Unpin what is no longer needed
        for (Long old : new HashSet<>(forcedChunks)) {
            if (!wanted.contains(old)) {
                class_1923 c = new class_1923(old);
                sw.method_17988(c.field_9181, c.field_9180, false);
                forcedChunks.remove(old);
            }
        }
        // Pin the new ones
        for (Long w : wanted) {
            // add returns false for chunks already pinned. Moving one chunk east therefore forces
            // only the three new chunks, and the loop above releases the three old ones.
            if (forcedChunks.add(w)) {
                class_1923 c = new class_1923(w);
                sw.method_17988(c.field_9181, c.field_9180, true);
            }
        }
    }

    /**
     * The set is cleared even outside a server world, so nothing stays recorded as forced.
     */
    private void releaseChunks() {
        if (this.method_37908() instanceof class_3218 sw) {
            for (Long c : forcedChunks) {
                class_1923 p = new class_1923(c);
                sw.method_17988(p.field_9181, p.field_9180, false);
            }
        }
        forcedChunks.clear();
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Also covers removals that skip selfDestruct, such as a kill.
        releaseChunks();
        super.method_5650(reason);
    }

    @Override
    protected void method_30076() {
        // A change of dimension skips the hook above; the copy in the new world forces its own.
        releaseChunks();
        super.method_30076();
    }

    @Override
    public boolean method_17326() {
        return true;
    }

    @Override
    public boolean method_5974(double distanceSquared) {
        return false;
    }

    // ===== Persistence =====

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Only the underground flag is saved. Phase, timers, flight and forced-chunk bookkeeping
        // all start fresh after a load.
        nbt.method_10556("UndergroundMode", undergroundMode);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.undergroundMode = nbt.method_10577("UndergroundMode");
    }

    // ===== Sight control =====

    public boolean targetHidden(class_1309 target) {
        if (undergroundMode) {
            // Underground, any block in the line of sight hides the target.
            return !hasClearShot(target);
        }
        // On the surface, the target is hidden once it has no sky above it.
        return !this.method_37908().method_8311(target.method_24515().method_10084());
    }

    /**
     * Casts a ray from its eyes to the target's eyes. It returns true only when the ray reaches
     * the end without a block hit, since the result is a block hit result and only blocks can stop
     * it.
     */
    public boolean hasClearShot(class_1309 target) {
        class_243 start = this.method_33571();
        class_243 end = target.method_33571();
        class_3965 hit = this.method_37908().method_17742(new class_3959(
                start, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this));
        return hit.method_17783() == class_239.class_240.field_1333;
    }

    // ===== Red laser =====

    /**
     * Fires the laser beam at the target; it explodes where it hits.
     */
    public void fireLaser(class_1309 target) {
        // Client-side calls do nothing; the particles and explosion need the server world.
        if (!(this.method_37908() instanceof class_3218 sw)) return;
        ModConfig cfg = ModConfig.get();

        class_243 start = this.method_33571();
        // The beam aims at the target's eyes but always extends the full laserRange. If no block
        // is hit, it passes the target and explodes behind it.
        class_243 dir = target.method_33571().method_1020(start).method_1029();
        class_243 end = start.method_1019(dir.method_1021(cfg.laserRange));

        class_3965 blockHit = this.method_37908().method_17742(new class_3959(
                start, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this));

        // A miss puts the explosion at the ray's far end, and a block hit puts it at the hit
        // point.
        class_243 impact = blockHit.method_17783() == class_239.class_240.field_1333 ? end : blockHit.method_17784();

        // Particle trail along the beam.
        double dist = start.method_1022(impact);
        // About three particles per block: a 10-block beam gives 30 steps and 31 particles, evenly
        // spaced from start to impact inclusive. The minimum of 1 avoids dividing by zero on a
        // zero-length beam.
        int steps = Math.max(1, (int) (dist * 3.0));
        for (int i = 0; i <= steps; i++) {
            class_243 p = start.method_1019(dir.method_1021(dist * i / steps));
            sw.method_14199(class_2398.field_11240, p.field_1352, p.field_1351, p.field_1350, 1, 0, 0, 0, 0);
        }

        // Same griefing rule as selfDestruct.
        boolean grief = !cfg.respectMobGriefing
                || sw.method_8450().method_8355(class_1928.field_19388);
        this.method_37908().method_8537(this, impact.field_1352, impact.field_1351, impact.field_1350,
                cfg.laserExplosionPower, false,
                grief ? class_1937.class_7867.field_40889 : class_1937.class_7867.field_40888);
    }

    // ===== Flight (superman glide) =====

    /** Steers towards a point in 3D. */
    public void flyTowards(class_243 targetPos) {
        // A plain alias of flyTowardsPoint.
        flyTowardsPoint(targetPos);
    }

    /** Blends the given velocity into the current one while flying; gravity is off. */
    public void flyWithVelocity(class_243 velocity) {
        // Both fly methods set flying, turn gravity off and reset field_6017. They write GLIDING
        // only if it is not already set, so repeated calls do not rewrite the data entry.
        this.flying = true;
        this.method_5875(true);
        this.field_6017 = 0;
        if (!this.field_6011.method_12789(GLIDING)) this.field_6011.method_12778(GLIDING, true);
        class_243 cur = this.method_18798();
        // A weighted 20/80 blend: with current velocity (1, 0, 0) and a given velocity of (0, 0,
        // 1), the new velocity is (0.2, 0, 0.8).
        this.method_18799(cur.method_1021(0.2).method_1019(velocity.method_1021(0.8)));
        faceMovement();
    }

    public void flyTowardsPoint(class_243 point) {
        ModConfig cfg = ModConfig.get();
        this.flying = true;
        this.method_5875(true);
        this.field_6017 = 0;
        if (!this.field_6011.method_12789(GLIDING)) this.field_6011.method_12778(GLIDING, true);

        class_243 dir = point.method_1020(this.method_19538());
        // Within 0.01 blocks of the point, velocity is left as it is, but the flight state above
        // is still set.
        if (dir.method_1027() < 1.0e-4) return;
        dir = dir.method_1029().method_1021(cfg.flySpeed);

        // Light smoothing: fast, deliberate acceleration
        class_243 v = this.method_18798();
        // A 35/65 blend toward flySpeed in the point's direction. At flySpeed 1.0, starting at
        // rest and heading to a point due east gives (0.65, 0, 0).
        this.method_18800(v.field_1352 * 0.35 + dir.field_1352 * 0.65,
                v.field_1351 * 0.35 + dir.field_1351 * 0.65,
                v.field_1350 * 0.35 + dir.field_1350 * 0.65);
        faceMovement();
    }

    /**
     * While flying on the server, moves by its own velocity with damping.
     */
    @Override
    public void method_6091(class_243 movementInput) {
        // Only the server path moves by stored velocity. On the client, or when not flying, normal
        // movement runs.
        if (this.flying && !this.method_37908().field_9236) {
            // Ignore movement input and move by the current velocity
            this.method_5784(class_1313.field_6308, this.method_18798());
            // Velocity shrinks by 10% per tick after moving, so without new steering a speed of
            // 1.0 falls to about 0.35 after 10 ticks.
            this.method_18799(this.method_18798().method_1021(0.9));   // damping
        } else {
            super.method_6091(movementInput);
        }
    }

    public void stopFlying() {
        // Gravity is restored only if it was flying, but GLIDING is cleared in every case.
        if (this.flying) {
            this.flying = false;
            this.method_5875(false);
        }
        if (this.field_6011.method_12789(GLIDING)) this.field_6011.method_12778(GLIDING, false);
    }

    public void faceMovement() {
        class_243 v = this.method_18798();
        double h = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        // Below 0.05 horizontal speed the heading is kept, so hovering or mostly vertical motion
        // does not snap the facing.
        if (h > 0.05) {
            // The angle from (z, x) in degrees, minus 90: moving toward +z, with velocity (0, 0,
            // 1), gives 90 - 90 = 0.
            float yaw = (float) (class_3532.method_15349(v.field_1350, v.field_1352) * (180.0 / Math.PI)) - 90.0f;
            this.method_36456(yaw);
            this.field_6283 = yaw;
            this.field_6241 = yaw;
        }
    }

    // ===== Charge particle effects =====

    public void spawnChargeBurst() {
        // Server version of the eye glow: each call sends one burst per eye. clientChargeParticles
        // instead adds two particles per eye on every client tick while charging.
        if (!(this.method_37908() instanceof class_3218 sw)) return;
        class_243 eye = this.method_33571();
        class_243 look = this.method_5828(1.0f).method_1021(0.35);
        // left is the horizontal perpendicular of the look vector, 0.12 long. With s at -1 and 1,
        // one point lands on each side of the eyes, 0.35 forward.
        class_243 left = new class_243(-look.field_1350, 0, look.field_1352).method_1029().method_1021(0.12);
        for (int s = -1; s <= 1; s += 2) {
            class_243 eyePt = eye.method_1019(look).method_1019(left.method_1021(s));
            sw.method_14199(RED_DUST, eyePt.field_1352, eyePt.field_1351, eyePt.field_1350, 8, 0.05, 0.05, 0.05, 0.0);
            sw.method_14199(class_2398.field_11240, eyePt.field_1352, eyePt.field_1351, eyePt.field_1350, 3, 0.02, 0.02, 0.02, 0.01);
        }
    }

    private void clientChargeParticles() {
        // Nothing is drawn unless the CHARGING entry is set.
        if (!this.isCharging()) return;
        class_243 eye = this.method_33571();
        class_243 look = this.method_5828(1.0f).method_1021(0.35);
        class_243 left = new class_243(-look.field_1350, 0, look.field_1352).method_1029().method_1021(0.12);
        for (int s = -1; s <= 1; s += 2) {
            class_243 eyePt = eye.method_1019(look).method_1019(left.method_1021(s));
            for (int n = 0; n < 2; n++) {
                // Zero velocity, so the particles stay at the eye points.
                this.method_37908().method_8406(RED_DUST, eyePt.field_1352, eyePt.field_1351, eyePt.field_1350, 0, 0, 0);
            }
        }
    }

}
