// Stand-in for Minecraft's BlockState: one state per block, which is also its own fluid state.
package net.minecraft;

public record class_2680(String name, float hardness, boolean solid, boolean fluid) {
    public boolean method_27852(class_2680 block) {
        return this == block;
    }

    public boolean method_26215() {
        return this == class_2246.AIR;
    }

    public class_2680 method_26227() {
        return this;
    }

    public boolean method_15769() {
        return !fluid;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return hardness;
    }

    public boolean method_26212(class_1937 world, class_2338 pos) {
        return solid;
    }
}
