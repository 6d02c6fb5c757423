// Stand-in for Minecraft's MobVisibilityCache: a raycast between eye points.
package net.minecraft;

public class class_1413 {
    private final class_1308 mob;

    public class_1413(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6369(class_1297 e) {
        // No cache: raycasts every call, unlike the game.
        return mob.world.method_17742(new class_3959(mob.method_33571(), e.method_33571(),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, mob))
                .method_17783() == class_239.class_240.field_1333;
    }
}
