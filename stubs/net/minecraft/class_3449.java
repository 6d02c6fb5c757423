// Stand-in for Minecraft's StructureStart: a placed structure and its box.
package net.minecraft;

public record class_3449(class_3195 structure, class_3341 method_14969) {
    public boolean method_16657() {
        return true;
    }
}
