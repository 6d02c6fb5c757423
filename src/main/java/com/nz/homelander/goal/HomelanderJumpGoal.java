/*
 * In underground mode, triggers one leap toward the target when the mob is grounded and the target
 * is more than 5 blocks away or over 2 blocks higher. method_6266 always returns false, so the
 * leap happens once in method_6269, which then restarts the cooldown. The cooldown counts down
 * only inside method_6264 and only while underground mode is on.
 */
package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;

/**
 * In underground mode, leaps toward the target when it is far away or well above,
 * with a cooldown between leaps.
 */
public class HomelanderJumpGoal extends class_1352 {
    private final HomelanderEntity mob;
    /**
     * Starts full, so the first undergroundJumpCooldownTicks checks after construction cannot
     * leap.
     */
    private int cooldown = ModConfig.get().undergroundJumpCooldownTicks;

    public HomelanderJumpGoal(HomelanderEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18407));
    }

    @Override
    public boolean method_6264() {
        if (!mob.isUndergroundMode()) return false;
        // Each call here spends one unit of cooldown and returns false, so the wait is measured in
        // checks.
        if (cooldown > 0) { cooldown--; return false; }
        class_1309 target = mob.method_5968();
        if (target == null || !target.method_5805() || !mob.method_24828()) return false;
        double dist = mob.method_5858(target);
        boolean targetMuchHigher = (target.method_23318() - mob.method_23318()) > 2.0;
        // method_5858 is squared, so 25.0 is a distance of 5 blocks.
        boolean targetFarAway = dist > 25.0;
        return targetFarAway || targetMuchHigher;
    }

    @Override
    public boolean method_6266() {
        return false;
    }

    @Override
    public void method_6269() {
        class_1309 target = mob.method_5968();
        if (target != null) mob.doUndergroundLeap(target);
        cooldown = ModConfig.get().undergroundJumpCooldownTicks;
    }
}
