// Stand-in: Minecraft's vector.
package net.minecraft;

public class class_243 {
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) { field_1352 = x; field_1351 = y; field_1350 = z; }

    public class_243 method_1019(class_243 o) { return new class_243(field_1352 + o.field_1352, field_1351 + o.field_1351, field_1350 + o.field_1350); }
    public class_243 method_1021(double k) { return new class_243(field_1352 * k, field_1351 * k, field_1350 * k); }
    public double method_1033() { return Math.hypot(field_1352, Math.hypot(field_1351, field_1350)); }
    public class_243 method_1029() { return method_1021(method_1033() < 1e-5 ? 0 : 1 / method_1033()); }

    public class_243 method_1036(class_243 o) {
        return new class_243(field_1351 * o.field_1350 - field_1350 * o.field_1351, field_1350 * o.field_1352 - field_1352 * o.field_1350,
                field_1352 * o.field_1351 - field_1351 * o.field_1352);
    }

    /**
     * Three decimals split by spaces here, unlike Minecraft, which prints the full values in
     * parentheses with commas.
     */
    @Override public String toString() { return String.format("%.3f %.3f %.3f", field_1352, field_1351, field_1350); }
}
