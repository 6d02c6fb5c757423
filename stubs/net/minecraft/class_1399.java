// Stand-in for Minecraft's RevengeGoal: targets the last attacker.
package net.minecraft;

import java.util.EnumSet;

public class class_1399 extends class_1352 {
    private final class_1308 mob;

    public class_1399(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.TARGET));
    }

    @Override
    public boolean method_6264() {
        // No attack-time check here; the game starts only on a new attack.
        class_1309 attacker = mob.getAttacker();
        return attacker != null && attacker.method_5805() && attacker != mob.method_5968();
    }

    @Override
    public void method_6269() {
        mob.method_5980(mob.getAttacker());
    }
}
