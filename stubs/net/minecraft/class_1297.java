// Stand-in for Minecraft's Entity: position, velocity, block collisions, tracked data and removal.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private static int nextId;
    public final class_1299<?> type;
    public class_1937 world;
    public UUID uuid = UUID.randomUUID();
    private final int id = ++nextId;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private class_243 velocity = class_243.ZERO;
    public boolean field_6037;
    public float field_6017;
    private boolean noGravity;
    private boolean onGround;
    private class_5529 removal;
    protected final class_2945 field_6011;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        field_6011 = builder.tracker;
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public void method_5773() {
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_243 method_33571() {
        return new class_243(x, y + type.height * 0.85, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(method_19538());
    }

    public int method_31478() {
        return class_3532.method_15357(y);
    }

    public class_1923 method_31476() {
        return new class_1923(class_3532.method_15357(x) >> 4, class_3532.method_15357(z) >> 4);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 v) {
        velocity = v;
    }

    public void method_18800(double vx, double vy, double vz) {
        velocity = new class_243(vx, vy, vz);
    }

    public void method_5875(boolean b) {
        noGravity = b;
    }

    public boolean hasNoGravity() {
        return noGravity;
    }

    public void method_24203(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_24203(x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    /**
     * tickDelta is ignored here; Minecraft interpolates from the previous tick's angles.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public UUID method_5667() {
        return uuid;
    }

    public int method_5628() {
        return id;
    }

    /**
     * Gives the type's id as literal text, with no custom name or translation as Minecraft uses.
     */
    public class_2561 method_5477() {
        return class_2561.method_43470(type.name);
    }

    public boolean method_5805() {
        return removal == null;
    }

    public boolean method_31481() {
        return removal != null;
    }

    public void method_31472() {
        method_5650(class_5529.DISCARDED);
    }

    /**
     * Only records the reason here; Minecraft also takes the entity out of its world.
     */
    public void method_5650(class_5529 reason) {
        removal = reason;
    }

    /** Removes it after a change of dimension, as the game does, without going through method_5650. */
    protected void method_30076() {
        removal = class_5529.CHANGED_DIMENSION;
    }

    /** Moves it to another world as the game does: a copy there takes its id and data, and this one leaves. */
    public void teleport(class_3218 destination, double x, double y, double z) {
        class_1297 copy = type.method_5883(destination);
        class_2487 nbt = new class_2487();
        method_5652(nbt);
        copy.method_5749(nbt);
        copy.uuid = uuid;
        copy.method_24203(x, y, z);
        destination.method_8649(copy);
        method_30076();
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_5858(class_1297 e) {
        return method_5649(e.x, e.y, e.z);
    }

    public double method_5649(double x, double y, double z) {
        return new class_243(x, y, z).method_1020(method_19538()).method_1027();
    }

    public float method_17681() {
        return type.width;
    }

    public boolean method_24828() {
        return onGround;
    }

    /**
     * Always false here; Minecraft takes fire immunity from the entity type.
     */
    public boolean method_5753() {
        return false;
    }

    public boolean method_5810() {
        return true;
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    /** Moves axis by axis (y, x, z) in steps of at most a quarter block, each stopped by solid blocks. */
    public void method_5784(class_1313 movementType, class_243 d) {
        double[] p = {x, y, z};
        double[] m = {d.field_1352, d.field_1351, d.field_1350};
        boolean[] blocked = new boolean[3];
        int steps = (int) Math.ceil(Math.max(Math.abs(m[0]), Math.max(Math.abs(m[1]), Math.abs(m[2]))) / 0.25);
        for (int i = 0; i < steps; i++) {
            // A blocked axis stays still for the rest of the move, and nothing climbs ledges as
            // Minecraft's step height does.
            for (int a : new int[] {1, 0, 2}) {
                if (blocked[a]) continue;
                p[a] += m[a] / steps;
                if (collides(p[0], p[1], p[2])) {
                    p[a] -= m[a] / steps;
                    blocked[a] = true;
                }
            }
        }
        method_24203(p[0], p[1], p[2]);
        onGround = blocked[1] && m[1] < 0;
        // Only vertical velocity is zeroed; Minecraft also zeroes x or z when that axis hits a
        // block.
        if (blocked[1]) method_18800(velocity.field_1352, 0, velocity.field_1350);
    }

    /**
     * Treats each block whose state passes method_26212 as a whole cube, where Minecraft tests
     * collision shapes.
     */
    private boolean collides(double x, double y, double z) {
        double r = type.width / 2;
        for (int bx = class_3532.method_15357(x - r + 1e-7); bx <= class_3532.method_15357(x + r - 1e-7); bx++) {
            for (int by = class_3532.method_15357(y + 1e-7); by <= class_3532.method_15357(y + type.height - 1e-7); by++) {
                for (int bz = class_3532.method_15357(z - r + 1e-7); bz <= class_3532.method_15357(z + r - 1e-7); bz++) {
                    class_2338 pos = new class_2338(bx, by, bz);
                    if (world.method_8320(pos).method_26212(world, pos)) return true;
                }
            }
        }
        return false;
    }

    public enum class_5529 {
        KILLED, DISCARDED, CHANGED_DIMENSION
    }
}
