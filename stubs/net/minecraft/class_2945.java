// Stand-in for Minecraft's DataTracker: tracked values by key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private final Map<class_2940<?>, Object> values = new HashMap<>();

    /**
     * The owner class is ignored; the game numbers keys per class.
     */
    public static <T> class_2940<T> method_12791(Class<?> owner, Class<T> handler) {
        return new class_2940<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        return (T) values.get(key);
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        values.put(key, value);
    }

    public static class class_9222 {
        final class_2945 tracker = new class_2945();

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            tracker.values.put(key, value);
            return this;
        }
    }
}
