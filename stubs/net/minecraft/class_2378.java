// Stand-in for Minecraft's Registry: values by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new HashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        // A repeated id replaces the value; the game throws.
        registry.entries.put(id, value);
        return value;
    }

    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 getId(T value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value)
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
