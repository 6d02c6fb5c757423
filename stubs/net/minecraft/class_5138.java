// Stand-in for Minecraft's StructureAccessor: the structures placed in a world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5138 {
    public final List<class_3449> placed = new ArrayList<>();

    /** The placed structure of that type containing pos, or null. */
    public class_3449 method_38854(class_2338 pos, class_3195 structure) {
        // Minecraft returns StructureStart.DEFAULT, not null, when no structure contains pos.
        return placed.stream().filter(s -> s.structure() == structure && s.method_14969().contains(pos))
                .findFirst().orElse(null);
    }
}
