// Stand-in for Minecraft's EntityRendererFactory and its context; a model part is its layer's name here.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    class class_5618 {
        public Object method_32167(String layer) {
            return layer;
        }
    }
}
