// Stand-in for Minecraft's PersistentState, and its type.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18 {
    boolean dirty;

    public void method_80() {
        dirty = true;
    }

    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 lookup);

    public record class_8645<T extends class_18>(Supplier<T> constructor,
            BiFunction<class_2487, class_7225.class_7874, T> reader, Object dataFix) {
    }
}
