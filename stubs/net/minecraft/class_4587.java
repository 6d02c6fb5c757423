// Stand-in for Minecraft's MatrixStack, with one matrix.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    private final Matrix4f matrix = new Matrix4f();

    public void method_22904(double x, double y, double z) {
        matrix.translate((float) x, (float) y, (float) z);
    }

    public void method_22907(Quaternionf rotation) {
        matrix.rotate(rotation);
    }

    /**
     * Returns the matrix itself, where Minecraft's peek returns an entry.
     */
    public Matrix4f peek() {
        return matrix;
    }
}
