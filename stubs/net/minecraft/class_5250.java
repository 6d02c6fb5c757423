// Stand-in for Minecraft's MutableText: a string and its formattings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    private final String text;
    public final List<class_124> formats = new ArrayList<>();

    public class_5250(String text) {
        this.text = text;
    }

    /**
     * Only records the formattings in a list, where Minecraft merges them into the text's style.
     */
    public class_5250 method_27695(class_124... formattings) {
        formats.addAll(List.of(formattings));
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        return method_27695(formatting);
    }

    @Override
    public String getString() {
        return text;
    }
}
