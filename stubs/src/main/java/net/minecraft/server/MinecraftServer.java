// Stand-in: Minecraft's server.
package net.minecraft.server;

public abstract class MinecraftServer {
    public abstract net.minecraft.class_3218 method_30002();
}
