// Stand-in for Minecraft's BlockBox: components are min x, y, z and max x, y, z.
package net.minecraft;

public record class_3341(int method_35415, int method_35416, int method_35417,
                         int method_35418, int method_35419, int method_35420) {
    public boolean contains(class_2338 p) {
        return p.x() >= method_35415 && p.y() >= method_35416 && p.z() >= method_35417
                && p.x() <= method_35418 && p.y() <= method_35419 && p.z() <= method_35420;
    }
}
