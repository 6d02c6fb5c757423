// Stand-in for Minecraft's ClientWorld: the entities the client knows of, kept by the client.
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(null, null, true);
    }
}
