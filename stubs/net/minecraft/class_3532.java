// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public final class class_3532 {
    public static double method_16436(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static int method_15357(double v) {
        return (int) Math.floor(v);
    }

    public static int method_15340(int v, int min, int max) {
        return Math.min(Math.max(v, min), max);
    }

    public static double method_15350(double v, double min, double max) {
        return Math.min(Math.max(v, min), max);
    }

    public static float method_15363(float v, float min, float max) {
        return Math.min(Math.max(v, min), max);
    }

    public static double method_15349(double y, double x) {
        // Uses exact Math.atan2; the game's version is a table-based approximation.
        return Math.atan2(y, x);
    }
}
