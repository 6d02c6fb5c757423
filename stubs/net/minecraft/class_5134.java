// Stand-in for Minecraft's EntityAttributes, named by strings.
package net.minecraft;

public final class class_5134 {
    public static final String field_23716 = "max_health";
    public static final String field_23719 = "movement_speed";
    public static final String field_23721 = "attack_damage";
    public static final String field_23722 = "attack_knockback";
    public static final String field_23718 = "knockback_resistance";
    public static final String field_23717 = "follow_range";
    public static final String field_47761 = "step_height";
}
