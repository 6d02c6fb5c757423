/*
 * Steers the flying mob in a circle around its target while it can fly and ranged mode is on,
 * holding altitude at the target's height plus orbitHeight. method_6269 seeds orbitAngle from
 * where the mob already is. Each method_6268 call advances the angle by orbitSpeed and turns the
 * next orbit point into a velocity, and method_6270 stops flight. method_6266 reuses method_6264,
 * so the orbit ends once flying, ranged mode or a living target is lost. Config is re-read on
 * every call.
 */
package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;
import net.minecraft.class_3532;

/**
 * Aerial mode: circle the target at orbitHeight above it while flying, bobbing along a
 * vertical arc and keeping the target in view.
 */
public class HomelanderAerialGoal extends class_1352 {
    private final HomelanderEntity mob;
    /**
     * Angle in radians around the target. Its cosine and sine place the mob horizontally, and its
     * sine also drives the vertical bob, so height and position share one phase.
     */
    private double orbitAngle;

    public HomelanderAerialGoal(HomelanderEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (!mob.canActuallyFly() || !mob.isRangedMode()) return false;
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public boolean method_6266() {
        return method_6264();
    }

    @Override
    public void method_6269() {
        class_1309 target = mob.method_5968();
        if (target != null) {
            // The arguments are mob minus target as (dz, dx), matching the cos/sin use in
            // method_6268, so the orbit begins on the line from target to mob instead of jumping
            // to another side.
            orbitAngle = Math.atan2(mob.method_23321() - target.method_23321(), mob.method_23317() - target.method_23317());
        }
    }

    @Override
    public void method_6270() {
        mob.stopFlying();
    }

    @Override
    public void method_6268() {
        ModConfig c = ModConfig.get();
        class_1309 target = mob.method_5968();
        if (target == null) return;

        // Altitude follows the target's height, offset by orbitHeight and the vertical arc.
        double orbitY = target.method_23318() + c.orbitHeight + Math.sin(orbitAngle) * c.orbitVerticalArc;
        double dy = orbitY - mob.method_23318();
        // Vertical speed is proportional to the gap but capped at flySpeed. With flySpeed 0.5, a
        // gap of 4 gives 1.2, clamped to 0.5, while a gap of 1 gives 0.3.
        double vy = class_3532.method_15350(dy * 0.3, -c.flySpeed, c.flySpeed);

        // The angle advances after altitude was computed from the old angle, so the bob trails the
        // horizontal position by one step.
        orbitAngle += c.orbitSpeed;
        double ox = target.method_23317() + Math.cos(orbitAngle) * c.orbitRadius;
        double oz = target.method_23321() + Math.sin(orbitAngle) * c.orbitRadius;
        double vx = ox - mob.method_23317();
        double vz = oz - mob.method_23321();
        double horizontal = Math.sqrt(vx * vx + vz * vz);
        // Normalising makes horizontal speed flySpeed at any distance. An offset of (3, 4) becomes
        // (0.6, 0.8). The threshold avoids dividing by a near-zero length when already on the
        // orbit point.
        if (horizontal > 1.0E-4) {
            vx /= horizontal;
            vz /= horizontal;
        }
        mob.flyWithVelocity(new class_243(vx * c.flySpeed, vy, vz * c.flySpeed));
        mob.method_5988().method_6226(target, 45.0F, 45.0F);
    }
}
