// Stand-in: Minecraft's game rule.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public record class_12279<T>(T defaultValue, int min, int max) {
    public static final Map<class_2960, class_12279<?>> REGISTRY = new HashMap<>();
}
