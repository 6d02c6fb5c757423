// Stand-in for Minecraft's Explosion, as the world records it.
package net.minecraft;

public record class_1927(class_1297 source, class_243 pos, float power, class_1937.class_7867 type) {
}
