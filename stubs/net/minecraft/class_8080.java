// Stand-in for Minecraft's LimbAnimator: nothing is animated here.
package net.minecraft;

public class class_8080 {
    public void method_48568(float speed, float multiplier) {
    }
}
