// Stand-in for Minecraft's LivingEntity: attributes, health, damage and death, effects, and travel.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
    private final Map<String, Double> attributes;
    private float health;
    private class_1309 attacker;
    public final List<class_1293> effects = new ArrayList<>();
    public float field_6283;
    public float field_6241;
    public final class_8080 field_42108 = new class_8080();

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        attributes = FabricDefaultAttributeRegistry.get(type);
        health = method_6063();
    }

    public double getAttributeValue(String attribute) {
        return attributes.getOrDefault(attribute, 0.0);
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return (float) getAttributeValue(class_5134.field_23716);
    }

    public void method_6025(float amount) {
        health = Math.min(health + amount, method_6063());
    }

    public class_1309 getAttacker() {
        return attacker;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) return false;
        // No armor and no invulnerability ticks here, so every hit deals its full amount, unlike
        // Minecraft.
        health = Math.max(0, health - amount);
        if (source.attacker() instanceof class_1309 a) attacker = a;
        if (health == 0) {
            // Mobs are removed at once here; Minecraft keeps them for a 20-tick death animation
            // first.
            if (!(this instanceof class_1657)) method_5650(class_5529.KILLED);
            if (source.attacker() instanceof class_1309 a && world instanceof class_3218 sw) a.method_5874(sw, this);
        }
        return true;
    }

    public boolean method_5874(class_3218 world, class_1309 other) {
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        return effects.add(effect);
    }

    public void method_6104(class_1268 hand) {
    }

    @Override
    public void method_5773() {
        method_6091(world.field_9236 ? class_243.ZERO : tickAi());
    }

    /** Runs the AI and gives the movement input. */
    protected class_243 tickAi() {
        return class_243.ZERO;
    }

    /** Takes the horizontal input as velocity, then gravity, the move, and friction. */
    public void method_6091(class_243 input) {
        class_243 v = method_18798();
        if (input.method_1027() > 0) v = new class_243(input.field_1352, v.field_1351, input.field_1350);
        if (!hasNoGravity()) v = v.method_1031(0, -0.08, 0);
        method_18799(v);
        method_5784(class_1313.field_6308, v);
        v = method_18798();
        // On ground Minecraft multiplies by the block's slipperiness times 0.91, 0.6 × 0.91 =
        // 0.546 for default blocks; this uses 0.6.
        double friction = method_24828() ? 0.6 : 0.91;
        method_18800(v.field_1352 * friction, v.field_1351 * 0.98, v.field_1350 * friction);
    }
}
