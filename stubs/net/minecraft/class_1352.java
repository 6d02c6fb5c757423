// Stand-in for Minecraft's Goal.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    final EnumSet<class_4134> controls = EnumSet.noneOf(class_4134.class);

    public void method_6265(EnumSet<class_4134> c) {
        controls.clear();
        controls.addAll(c);
    }

    public abstract boolean method_6264();

    public boolean method_6266() {
        return method_6264();
    }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public void method_6268() {
    }

    /** Move, look, jump, target. */
    public enum class_4134 {
        field_18405, field_18406, field_18407, TARGET
    }
}
