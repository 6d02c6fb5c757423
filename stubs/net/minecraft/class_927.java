// Stand-in for Minecraft's MobEntityRenderer: draws nothing, keeps the model's matrix and finds the texture file.
package net.minecraft;

import java.net.URL;

import org.joml.Matrix4f;

public abstract class class_927<T extends class_1308, M> extends class_897<T> {
    public Matrix4f modelMatrix;
    public URL texture;

    /**
     * Ignores all three arguments, unlike Minecraft.
     */
    protected class_927(class_5617.class_5618 ctx, M model, float shadowRadius) {
    }

    @Override
    public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices,
                            class_4597 vertexConsumers, int light) {
        method_4058(entity, matrices, 0, entity.field_6283, tickDelta, 1);
        modelMatrix = new Matrix4f(matrices.peek());
        class_2960 id = method_3931(entity);
        texture = getClass().getClassLoader().getResource("assets/" + id.namespace() + "/" + id.path());
        // Throws, where Minecraft draws a placeholder texture.
        if (texture == null) throw new IllegalStateException("missing texture " + id);
    }

    protected void method_4058(T entity, class_4587 matrices, float animationProgress, float bodyYaw,
                               float tickDelta, float scale) {
    }
}
