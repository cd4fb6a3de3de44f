// Stand-in: Minecraft's item.
package net.minecraft;

public class class_1792 {}
