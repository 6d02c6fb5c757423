// Stand-in for Minecraft's GameRules: boolean rules, true unless set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final String field_19388 = "mobGriefing";
    private final Map<String, Boolean> rules = new HashMap<>();

    public boolean method_8355(String rule) {
        // Every unset rule reads true, unlike Minecraft's per-rule defaults.
        return rules.getOrDefault(rule, true);
    }

    public void set(String rule, boolean value) {
        rules.put(rule, value);
    }
}
