// Stand-in for Minecraft's Structure: a structure type that can be placed in a world.
package net.minecraft;

public class class_3195 {
}
