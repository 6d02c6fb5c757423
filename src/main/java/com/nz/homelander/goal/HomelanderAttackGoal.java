/*
 * Hits the target in melee mode, but only while it is within reach, with a cooldown counted in
 * method_6268 calls between hits. method_6264 and method_6266 apply the same three checks.
 * method_6268 tests reach again before each hit.
 */
package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;

/** Melee mode swing, only inside reach. */
public class HomelanderAttackGoal extends class_1352 {
    private final HomelanderEntity mob;
    /**
     * Starts at 0, so the first method_6268 call with the target in reach hits at once.
     */
    private int cooldown;

    public HomelanderAttackGoal(HomelanderEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (!mob.isMeleeMode()) return false;
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805() && inReach(target);
    }

    @Override
    public boolean method_6266() {
        if (!mob.isMeleeMode()) return false;
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805() && inReach(target);
    }

    private boolean inReach(class_1309 target) {
        // Half of the target's method_17681 value is added to attackReach. The result is compared
        // squared with method_5858, so attackReach 3 and a value of 0.6 allow up to 10.89.
        double reach = ModConfig.get().attackReach + target.method_17681() * 0.5;
        return mob.method_5858(target) <= reach * reach;
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) return;

        mob.method_5988().method_6226(target, 30.0F, 30.0F);

        // Decrementing before the check means a cooldown of N gives one hit every N calls; with 0
        // it hits on every call.
        if (cooldown > 0) cooldown--;
        if (cooldown <= 0 && inReach(target)) {
            mob.method_6104(class_1268.field_5808);
            mob.method_6121(target);
            cooldown = ModConfig.get().attackCooldownTicks;
        }
    }
}
