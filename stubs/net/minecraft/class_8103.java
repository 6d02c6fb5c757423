// Stand-in for Minecraft's DamageTypeTags: is fire, is explosion, bypasses invulnerability.
package net.minecraft;

import java.util.Set;

public enum class_8103 {
    /**
     * Each tag holds one type here; Minecraft's tags hold several.
     */
    field_42246(class_8111.IN_FIRE), field_42249(class_8111.EXPLOSION), field_42242(class_8111.OUT_OF_WORLD);

    final Set<class_8111> types;

    class_8103(class_8111... types) {
        this.types = Set.of(types);
    }
}
