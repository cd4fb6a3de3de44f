// Stand-in: Minecraft's player.
package net.minecraft;

public class class_1657 {
    public final class_1937 world;
    public class_243 pos = new class_243(0, 64, 0), velocity = new class_243(0.3, -0.2, 1.5);
    public boolean gliding = true;
    public class_1799 chest;

    public class_1657(class_1937 world) { this.world = world; }

    public void method_5773() { pos = pos.method_1019(velocity); }
    public class_1937 method_73183() { return world; }
    public boolean method_6128() { return gliding; }
    /**
     * The slot is ignored here, unlike Minecraft, so every slot gives the chest item.
     */
    public class_1799 method_6118(class_1304 slot) { return chest; }
    public class_243 method_18798() { return velocity; }
    public class_243 method_5720() { return velocity.method_1029(); }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_5819 method_59922() { return new class_5819(); }
}
