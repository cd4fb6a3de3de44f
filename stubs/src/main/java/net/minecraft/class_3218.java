// Stand-in: Minecraft's server world.
package net.minecraft;

public record class_3218(class_1928 method_64395) {}
