// Stand-in for Minecraft's PlayerEntity: 20 health, survival unless made creative or spectator.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    public boolean creative;
    public boolean spectator;

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
    }

    public boolean method_7325() {
        return spectator;
    }

    public boolean method_7337() {
        return creative;
    }
}
