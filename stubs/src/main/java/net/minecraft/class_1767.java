// Stand-in: Minecraft's dye colours.
package net.minecraft;

public enum class_1767 {
    WHITE(0xFFFFFF), ORANGE(0xD87F33), MAGENTA(0xB24CD8), LIGHT_BLUE(0x6699D8),
    YELLOW(0xE5E533), LIME(0x7FCC19), PINK(0xF27FA5), GRAY(0x4C4C4C),
    LIGHT_GRAY(0x999999), CYAN(0x4C7F99), PURPLE(0x7F3FB2), BLUE(0x334CB2),
    BROWN(0x664C33), GREEN(0x667F33), RED(0x993333), BLACK(0x191919);

    private final class_3620 mapColor;

    /**
     * Own map colour object, not Minecraft's shared constant.
     */
    class_1767(int rgb) { mapColor = new class_3620(rgb); }

    public class_3620 method_7794() { return mapColor; }
}
