package com.nz.homelander.goal;

import com.nz.homelander.entity.HomelanderEntity;

import java.util.EnumSet;

import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;

/**
 * Chase a target that is hidden from view: path or fly toward it, and hold still once
 * right on top of it.
 */
public class HomelanderBreachGoal extends class_1352 {
    private final HomelanderEntity mob;

    public HomelanderBreachGoal(HomelanderEntity mob) {
        this.mob = mob;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805() && mob.targetHidden(target);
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
        class_1309 target = mob.method_5968();
        if (target == null) return;

        mob.method_5988().method_6226(target, 30.0F, 30.0F);

        double dx = target.method_23317() - mob.method_23317();
        double dz = target.method_23321() - mob.method_23321();
        double horizontalDist = Math.sqrt(dx * dx + dz * dz);

        // Keep moving until he's essentially on top of the target.
        if (horizontalDist > 2.5) {
            // Path on foot when grounded; fly when pathing fails or he's already airborne.
            boolean pathOk = false;
            if (mob.method_24828()) {
                // Pathing is only tried on the ground; in the air pathOk stays false.
                pathOk = mob.method_5942().method_6337(
                        target.method_23317(), target.method_23318(), target.method_23321(), 1.1);
            }
            if (mob.canActuallyFly() && (!pathOk || !mob.method_24828())) {
                class_243 landing = new class_243(target.method_23317(),
                        Math.max(mob.method_23318(), target.method_23318()), target.method_23321());
                mob.flyTowardsPoint(landing);
            } else {
                mob.stopFlying();
            }
        } else {
            // On top of the target — park him in place.
            mob.stopFlying();
            mob.method_5942().method_6340();
            class_243 moveNow = mob.method_18798();
            // Horizontal velocity is damped to a fifth each tick but vertical is kept, so gravity
            // still acts.
            mob.method_18800(moveNow.field_1352 * 0.2, moveNow.field_1351, moveNow.field_1350 * 0.2);
        }
    }
}
