// Stand-in for Minecraft's LookControl: turns head and body toward an entity at once.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;

    public class_1333(class_1308 mob) {
        this.mob = mob;
    }

    /**
     * Both limits are ignored and the turn is instant; Minecraft turns at most maxYaw and maxPitch
     * per tick.
     */
    public void method_6226(class_1297 e, float maxYaw, float maxPitch) {
        float yaw = (float) Math.toDegrees(Math.atan2(e.method_23321() - mob.method_23321(),
                e.method_23317() - mob.method_23317())) - 90;
        mob.method_36456(yaw);
        mob.field_6283 = yaw;
        mob.field_6241 = yaw;
    }
}
