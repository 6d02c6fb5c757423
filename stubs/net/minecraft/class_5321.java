// Stand-in for Minecraft's RegistryKey: the key of a registry, a world or a structure registry.
package net.minecraft;

public record class_5321<T>(class_2960 id) {
}
