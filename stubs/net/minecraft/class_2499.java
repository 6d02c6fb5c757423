// Stand-in for Minecraft's NbtList.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<Object> {
    public String method_10608(int i) {
        // Throws out of range, where the game gives an empty string.
        return get(i) instanceof class_2519 s ? s.value() : "";
    }
}
