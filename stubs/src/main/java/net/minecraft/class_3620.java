// Stand-in: Minecraft's map colour.
package net.minecraft;

public class class_3620 {
    public final int field_16011;

    public class_3620(int rgb) { field_16011 = rgb; }
}
