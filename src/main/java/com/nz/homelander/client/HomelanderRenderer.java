/*
 * Draws the Homelander entity with a biped model and one fixed texture, and switches it into a
 * flying pose while isGliding is true. That flag comes from the entity's GLIDING data entry, which
 * flyWithVelocity, flyTowardsPoint and stopFlying set. Both the limb-animation override and the
 * body pitch depend on it.
 */
package com.nz.homelander.client;

import com.nz.homelander.Homelander;
import com.nz.homelander.entity.HomelanderEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_7833;
import net.minecraft.class_927;

public class HomelanderRenderer extends class_927<HomelanderEntity, class_591<HomelanderEntity>> {

    /**
     * The same texture is used for every instance; method_3931 returns it whatever the entity's
     * state.
     */
    private static final class_2960 TEXTURE = Homelander.id("textures/entity/homelander.png");

    public HomelanderRenderer(class_5617.class_5618 ctx) {
        super(ctx, new class_591<>(ctx.method_32167(class_5602.field_27577), false), 0.5f);
    }

    @Override
    public class_2960 method_3931(HomelanderEntity entity) {
        return TEXTURE;
    }

    @Override
    public void method_4054(HomelanderEntity entity, float yaw, float tickDelta,
                       class_4587 matrices, class_4597 vertexConsumers, int light) {
        // The limb animation is set before super draws, so the frame being drawn already uses it.
        if (entity.isGliding()) {
            // Drive the limb animation while gliding.
            entity.field_42108.method_48568(0.0f, 1.0f);
        }
        super.method_4054(entity, yaw, tickDelta, matrices, vertexConsumers, light);
    }

    @Override
    protected void method_4058(HomelanderEntity entity, class_4587 matrices,
                                   float animationProgress, float bodyYaw, float tickDelta, float scale) {
        super.method_4058(entity, matrices, animationProgress, bodyYaw, tickDelta, scale);
        // This runs after super's transforms, so the rotation stacks on top of the normal body
        // orientation.
        if (entity.isGliding()) {
            // Pitch the body forward around the torso for the flying pose.
            matrices.method_22904(0.0, 1.1, 0.0);
            matrices.method_22907(class_7833.field_40714.rotationDegrees(-90.0f));
            matrices.method_22904(0.0, -1.1, 0.0);
        }
    }
}
