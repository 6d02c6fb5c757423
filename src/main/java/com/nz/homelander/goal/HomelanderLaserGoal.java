/*
 * Charges and fires a laser at the target in underground or ranged mode. method_6264 first counts
 * down the cooldown. It then checks the mode, a living target within laserRange and, unless
 * laserDigsWalls is set, method_5985's test, and it stores the chosen target. method_6269 zeroes
 * charge and turns charging on, and method_6268 adds one charge per call and fires at
 * laserChargeTicks. method_6266 then returns false, and method_6270 clears charging, target and
 * charge.
 */
package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;

/**
 * Laser attack in underground or ranged mode: line up, charge, fire, then wait out a
 * cooldown that depends on the current mode.
 */
public class HomelanderLaserGoal extends class_1352 {
    private final HomelanderEntity mob;
    private int cooldown;
    private int charge;
    private class_1309 target;

    public HomelanderLaserGoal(HomelanderEntity mob) {
        this.mob = mob;
        // Starting at a full cooldown means no shot right after construction. It uses the mode the
        // mob is in at that moment.
        this.cooldown = laserCd();
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    private int laserCd() {
        ModConfig c = ModConfig.get();
        // The mode is read when the cooldown is set, so the wait after a shot follows the mode at
        // firing time.
        return mob.isUndergroundMode() ? c.undergroundLaserCooldownTicks
                                       : c.aerialLaserCooldownTicks;
    }

    private boolean laserAllowed() {
        return mob.isUndergroundMode() || mob.isRangedMode();
    }

    @Override
    public boolean method_6264() {
        if (cooldown > 0) { cooldown--; return false; }
        if (!laserAllowed()) return false;
        class_1309 t = mob.method_5968();
        if (t == null || !t.method_5805()) return false;
        ModConfig c = ModConfig.get();
        double range = c.laserRange;
        // Compared squared, so a laserRange of 16 allows a squared distance of up to 256.
        if (mob.method_5858(t) > range * range) return false;
        if (!c.laserDigsWalls && !mob.method_5985().method_6369(t)) return false;
        target = t;
        return true;
    }

    @Override
    public boolean method_6266() {
        // Once charge reaches laserChargeTicks the shot has been fired, so this ends the goal.
        return charge < ModConfig.get().laserChargeTicks && target != null && target.method_5805();
    }

    @Override
    public void method_6269() {
        charge = 0;
        mob.setCharging(true);
    }

    @Override
    public void method_6268() {
        if (target == null) return;
        mob.method_5988().method_6226(target, 60.0F, 60.0F);
        mob.spawnChargeBurst();
        charge++;
        if (charge >= ModConfig.get().laserChargeTicks) {
            mob.fireLaser(target);
            mob.setCharging(false);
            // The cooldown is set only after a shot. A charge interrupted through method_6270
            // leaves it at 0, so the next check can start charging again at once.
            cooldown = laserCd();
        }
    }

    @Override
    public void method_6270() {
        mob.setCharging(false);
        target = null;
        charge = 0;
    }
}
