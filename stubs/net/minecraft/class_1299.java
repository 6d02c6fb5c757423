// Stand-in for Minecraft's EntityType: a factory with a size and a tracking range.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655("minecraft", "lightning_bolt"),
            class_1300.<class_1538>method_5903(class_1538::new, null).method_17687(0, 0).method_5905("lightning_bolt"));
    /**
     * Not registered here, unlike Minecraft's player type.
     */
    public static final class_1299<class_1657> PLAYER = class_1300.<class_1657>method_5903(null, null).method_5905("player");

    private final class_4049<T> factory;
    public final float width;
    public final float height;
    /** In chunks. */
    public final int trackingRange;
    public final String name;

    private class_1299(class_4049<T> factory, float width, float height, int trackingRange, String name) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.trackingRange = trackingRange;
        this.name = name;
    }

    /**
     * With a null factory, as PLAYER has, this throws; Minecraft's player type gives null instead.
     */
    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f;
        private float height = 1.8f;
        private int trackingRange = 5;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group is ignored here; Minecraft stores it on the type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_27299(int range) {
            trackingRange = range;
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, width, height, trackingRange, id);
        }
    }
}
