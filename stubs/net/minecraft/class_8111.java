// Stand-in for Minecraft's DamageTypes: fall, in wall, cramming, lightning, and the ones the host deals.
package net.minecraft;

public enum class_8111 {
    field_42345, field_42340, field_42341, field_42336, EXPLOSION, MOB_ATTACK, IN_FIRE, OUT_OF_WORLD
}
