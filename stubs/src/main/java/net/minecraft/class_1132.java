// Stand-in: Minecraft's integrated server.
package net.minecraft;

public class class_1132 extends net.minecraft.server.MinecraftServer {
    private final class_3218 overworld;

    public class_1132(class_3218 overworld) { this.overworld = overworld; }

    public class_3218 method_30002() { return overworld; }
}
