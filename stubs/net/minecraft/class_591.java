// Stand-in for Minecraft's PlayerEntityModel: draws nothing.
package net.minecraft;

public class class_591<T> {
    public class_591(Object root, boolean thinArms) {
    }
}
