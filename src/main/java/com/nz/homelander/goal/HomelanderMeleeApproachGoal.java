package com.nz.homelander.goal;

import com.nz.homelander.ModConfig;
import com.nz.homelander.entity.HomelanderEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;

/**
 * Melee mode approach toward a visible target: walks, or flies when the target is high
 * above or no path can be found. Once within melee reach it stops moving entirely.
 */
public class HomelanderMeleeApproachGoal extends class_1352 {
    private final HomelanderEntity mob;

    public HomelanderMeleeApproachGoal(HomelanderEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (!mob.isMeleeMode()) return false;
        class_1309 target = mob.method_5968();
        // Only for visible targets; hidden ones are left to the breach goal.
        return target != null && target.method_5805() && !mob.targetHidden(target);
    }

    @Override
    public boolean method_6266() {
        return method_6264();
    }

    @Override
    public void method_6270() {
        mob.stopFlying();
        mob.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        ModConfig c = ModConfig.get();
        class_1309 target = mob.method_5968();
        if (target == null) return;

        mob.method_5988().method_6226(target, 30.0F, 30.0F);

        double reach = c.attackReach;
        double dist = mob.method_5858(target);
        // dist is squared, so this is within attackReach plus half a block.
        if (dist <= (reach + 0.5) * (reach + 0.5)) {
            // Close enough to swing — slow to a stop and let HomelanderAttackGoal land hits
            // while it's in reach.
            mob.stopFlying();
            mob.method_5942().method_6340();
            class_243 move = mob.method_18798();
            // Keeps 40% of horizontal speed per tick to slow down rather than stop dead; vertical
            // is untouched.
            mob.method_18800(move.field_1352 * 0.4, move.field_1351, move.field_1350 * 0.4);
            return;
        }

        double dy = target.method_23318() - mob.method_23318();
        // dist is squared, so this is the straight-line distance, including height.
        double distance = Math.sqrt(dist);

        // Fly when the target is higher than flyTriggerHeight, or when already airborne
        // and the target isn't clearly below.
        boolean worthFlying = mob.canActuallyFly()
                && (dy > c.flyTriggerHeight || (!mob.method_24828() && dy > -1.0));
        if (worthFlying) {
            mob.flyTowardsPoint(target.method_33571());
        } else {
            mob.stopFlying();
            boolean pathed = mob.method_5942().method_6335(target, 1.0);
            // No path found — fly instead unless the target is already close.
            if (!pathed && mob.canActuallyFly() && distance > 4.0) {
                mob.flyTowardsPoint(target.method_33571());
            }
        }
    }
}
