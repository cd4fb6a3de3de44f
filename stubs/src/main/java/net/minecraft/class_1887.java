// Stand-in: Minecraft's enchantment.
package net.minecraft;

public class class_1887 {}
