package com.nz.homelander;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5903;
import net.minecraft.class_5904;
import net.minecraft.class_5905;

/**
 * On-screen title messages, sent with the same packets {@code /title} uses.
 *
 * Timings are in ticks (20 = 1 second): fade-in, stay, fade-out.
 */
public final class HudMessages {

    private HudMessages() {}

    /** Show a title and optional subtitle to a player using explicit fade timings. */
    public static void title(class_3222 player, class_2561 title, class_2561 subtitle,
                             int fadeIn, int stay, int fadeOut) {
        // The timing packet goes first so the title and subtitle that follow use these fade
        // values.
        player.field_13987.method_14364(new class_5905(fadeIn, stay, fadeOut));
        // A null subtitle sends no subtitle packet at all.
        if (subtitle != null) {
            player.field_13987.method_14364(new class_5903(subtitle));
        }
        // Title last: the subtitle is already queued when the title appears.
        player.field_13987.method_14364(new class_5904(title));
    }

    /** Big red warning the instant a hunt begins. */
    public static void runWarning(class_3222 player) {
        // 2 + 18 + 6 = 26 ticks, about 1.3 seconds on screen in total.
        title(player,
                class_2561.method_43470("RUN!!!").method_27695(class_124.field_1079, class_124.field_1067),
                null, 2, 18, 6);
    }

    /** Calm title telling the player they are safe for now. */
    public static void safe(class_3222 player) {
        // 6 + 45 + 12 = 63 ticks, about 3.2 seconds in total.
        title(player,
                class_2561.method_43470("You are safe...").method_27692(class_124.field_1060),
                class_2561.method_43470("...for now").method_27695(class_124.field_1080, class_124.field_1056),
                6, 45, 12);
    }
}
