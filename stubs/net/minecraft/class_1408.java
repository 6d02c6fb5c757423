// Stand-in for Minecraft's EntityNavigation: a straight line on the ground, at speed x movement speed.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 point;
    private class_1297 entity;
    private double speed;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public void method_6340() {
        point = null;
        entity = null;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        return start(new class_243(x, y, z), null, speed);
    }

    public boolean method_6335(class_1297 entity, double speed) {
        return start(entity.method_19538(), entity, speed);
    }

    /** There is no path to a point more than a block above the mob's feet: it cannot climb. */
    private boolean start(class_243 point, class_1297 entity, double speed) {
        method_6340();
        // Refuses any point over a block higher, unlike Minecraft, which pathfinds up and around.
        if (point.field_1351 - mob.method_23318() > 1) return false;
        this.point = point;
        this.entity = entity;
        this.speed = speed;
        return true;
    }

    /** The movement input toward the point, zero once there. */
    class_243 tick() {
        if (entity != null) point = entity.method_19538();
        if (point == null) return class_243.ZERO;
        class_243 d = new class_243(point.field_1352 - mob.method_23317(), 0, point.field_1350 - mob.method_23321());
        if (d.method_1033() < 0.5) {
            method_6340();
            return class_243.ZERO;
        }
        return d.method_1029().method_1021(Math.min(d.method_1033(), speed * mob.getAttributeValue(class_5134.field_23719)));
    }
}
