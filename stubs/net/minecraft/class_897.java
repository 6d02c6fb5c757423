// Stand-in for Minecraft's EntityRenderer.
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    public abstract class_2960 method_3931(T entity);

    /**
     * Abstract here, though Minecraft's render has a body.
     */
    public abstract void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices,
                                     class_4597 vertexConsumers, int light);
}
