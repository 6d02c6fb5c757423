// Stand-in for Minecraft's MovingSoundInstance: a sound ticked while it plays, until it is done.
package net.minecraft;

public abstract class class_1101 implements class_1113 {
    public final class_3414 event;
    public boolean field_5446;
    public int field_5451;
    public float field_5442 = 1;
    public class_1113.class_1114 field_5440 = class_1113.class_1114.LINEAR;
    public double field_5439;
    public double field_5450;
    public double field_5449;
    private boolean done;

    /**
     * Category and random are ignored here, unlike Minecraft, which stores both.
     */
    protected class_1101(class_3414 event, class_3419 category, class_5819 random) {
        this.event = event;
    }

    public boolean method_4785() {
        return false;
    }

    public abstract void method_16896();

    protected final void method_24876() {
        done = true;
    }

    public boolean isDone() {
        return done;
    }
}
