// Stand-in for Fabric's FabricDefaultAttributeRegistry: the base attribute values of each living entity type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, Map<String, Double>> DEFAULTS = new HashMap<>();

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        DEFAULTS.put(type, builder.values);
    }

    /** Types with nothing registered (players) have 20 health. */
    public static Map<String, Double> get(class_1299<?> type) {
        return DEFAULTS.getOrDefault(type, Map.of(class_5134.field_23716, 20.0));
    }
}
