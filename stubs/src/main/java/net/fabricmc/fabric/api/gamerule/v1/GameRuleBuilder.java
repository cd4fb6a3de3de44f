// Stand-in: Fabric API's game rule builder.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.class_12279;
import net.minecraft.class_2960;

public record GameRuleBuilder(int defaultValue, int min, int max) {
    public static GameRuleBuilder forInteger(int value) { return new GameRuleBuilder(value, Integer.MIN_VALUE, Integer.MAX_VALUE); }
    public GameRuleBuilder range(int min, int max) { return new GameRuleBuilder(defaultValue, min, max); }

    public class_12279<Integer> buildAndRegister(class_2960 id) {
        class_12279<Integer> rule = new class_12279<>(defaultValue, min, max);
        // A reused id overwrites here; Minecraft's registry throws instead.
        class_12279.REGISTRY.put(id, rule);
        return rule;
    }
}
