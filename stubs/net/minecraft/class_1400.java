// Stand-in for Minecraft's ActiveTargetGoal: targets the nearest player in follow range (not creative or spectator).
package net.minecraft;

import java.util.Comparator;
import java.util.EnumSet;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetType;
    private final boolean checkVisibility;

    public class_1400(class_1308 mob, Class<T> targetType, boolean checkVisibility) {
        this.mob = mob;
        this.targetType = targetType;
        this.checkVisibility = checkVisibility;
        method_6265(EnumSet.of(class_4134.TARGET));
    }

    private boolean valid(class_1309 e) {
        double range = mob.getAttributeValue(class_5134.field_23717);
        return targetType.isInstance(e) && e.method_5805() && !(e instanceof class_1657 p && (p.method_7337() || p.method_7325()))
                && mob.method_5858(e) <= range * range && (!checkVisibility || mob.method_5985().method_6369(e));
    }

    private class_1309 nearest() {
        // Only players are searched, whatever the target type, unlike the game.
        return mob.world.method_18456().stream().filter(this::valid)
                .min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
    }

    @Override
    public boolean method_6264() {
        // No random chance gates the start, unlike the game's goal.
        return nearest() != null;
    }

    @Override
    public boolean method_6266() {
        return mob.method_5968() != null && valid(mob.method_5968());
    }

    @Override
    public void method_6269() {
        mob.method_5980(nearest());
    }

    @Override
    public void method_6270() {
        mob.method_5980(null);
    }
}
