// Stand-in for Minecraft's SoundInstance, for its attenuation types (none, linear).
package net.minecraft;

public interface class_1113 {
    enum class_1114 {
        field_5478, LINEAR
    }
}
