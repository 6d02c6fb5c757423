// Stand-in for Minecraft's Formatting: red, bold, green, gray, italic.
package net.minecraft;

public enum class_124 {
    field_1079("red"), field_1067("bold"), field_1060("green"), field_1080("gray"), field_1056("italic");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
