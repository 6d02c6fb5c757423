// Stand-in for Minecraft's Blocks: the few that the mod and the host use.
package net.minecraft;

public final class class_2246 {
    public static final class_2680 AIR = new class_2680("air", 0, false, false);
    public static final class_2680 STONE = new class_2680("stone", 1.5f, true, false);
    public static final class_2680 BEDROCK = new class_2680("bedrock", -1, true, false);
    public static final class_2680 WATER = new class_2680("water", 100, false, true);
    public static final class_2680 field_10442 = new class_2680("diamond_ore", 3, true, false);
    public static final class_2680 field_29029 = new class_2680("deepslate_diamond_ore", 4.5f, true, false);
    public static final class_2680 field_10540 = new class_2680("obsidian", 50, true, false);
    public static final class_2680 field_22423 = new class_2680("crying_obsidian", 50, true, false);
}
