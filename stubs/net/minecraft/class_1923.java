// Stand-in for Minecraft's ChunkPos.
package net.minecraft;

public class class_1923 {
    public final int field_9181;
    public final int field_9180;

    public class_1923(int x, int z) {
        field_9181 = x;
        field_9180 = z;
    }

    public class_1923(long packed) {
        this((int) packed, (int) (packed >>> 32));
    }

    public static long method_8331(int x, int z) {
        return (x & 0xFFFFFFFFL) | (long) z << 32;
    }

    public long method_8324() {
        return method_8331(field_9181, field_9180);
    }
}
