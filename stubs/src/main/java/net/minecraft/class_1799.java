// Stand-in: Minecraft's item stack.
package net.minecraft;

public record class_1799(class_1792 item, class_9304 method_58657) {
    public boolean method_31574(class_1792 other) { return item == other; }
}
