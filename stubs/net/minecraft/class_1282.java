// Stand-in for Minecraft's DamageSource: a damage type and an optional attacker.
package net.minecraft;

public record class_1282(class_8111 type, class_1297 attacker) {
    public boolean method_49708(class_8111 t) {
        return type == t;
    }

    public boolean method_48789(class_8103 tag) {
        return tag.types.contains(type);
    }
}
