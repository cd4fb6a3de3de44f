// Stand-in: Minecraft's client.
package net.minecraft;

public class class_310 {
    public static class_1132 server;

    /**
     * A new client on each call, unlike Minecraft's single instance.
     */
    public static class_310 method_1551() { return new class_310(); }
    public class_1132 method_1576() { return server; }
}
