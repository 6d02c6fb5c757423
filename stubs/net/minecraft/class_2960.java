// Stand-in for Minecraft's Identifier: a namespace and a path.
package net.minecraft;

public record class_2960(String namespace, String path) {
    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    /** Null when malformed; no namespace means "minecraft". */
    public static class_2960 method_12829(String s) {
        int colon = s.indexOf(':');
        class_2960 id = colon < 0 ? new class_2960("minecraft", s)
                : new class_2960(s.substring(0, colon), s.substring(colon + 1));
        return id.namespace.matches("[a-z0-9_.-]+") && id.path.matches("[a-z0-9_./-]+") ? id : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
