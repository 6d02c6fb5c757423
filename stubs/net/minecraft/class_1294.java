// Stand-in for Minecraft's StatusEffects: Speed.
package net.minecraft;

public enum class_1294 {
    field_5904
}
