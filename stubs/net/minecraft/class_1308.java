// Stand-in for Minecraft's MobEntity: goals, target, navigation, look control and despawning.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    protected int field_6194;
    private class_1309 target;
    private boolean persistent;
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    private final class_1413 visibility = new class_1413(this);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {
    }

    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(class_1309 target) {
        this.target = target;
    }

    public void method_5971() {
        persistent = true;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1413 method_5985() {
        return visibility;
    }

    public boolean method_6121(class_1309 target) {
        return target.method_5643(new class_1282(class_8111.MOB_ATTACK, this),
                (float) getAttributeValue(class_5134.field_23721));
    }

    public boolean method_17326() {
        return false;
    }

    public boolean method_5974(double distanceSquared) {
        return true;
    }

    @Override
    protected class_243 tickAi() {
        double nearest = world.method_18456().stream().mapToDouble(p -> p.method_5858(this)).min().orElse(Double.MAX_VALUE);
        // With no player, nearest is Double.MAX_VALUE and the mob is discarded, where Minecraft
        // keeps it; only the 128-block check is made, with no random despawn past 32 blocks.
        if (!persistent && !method_17326() && nearest > 128 * 128 && method_5974(nearest)) {
            method_31472();
            return class_243.ZERO;
        }
        field_6185.tick();
        field_6201.tick();
        return navigation.tick();
    }
}
