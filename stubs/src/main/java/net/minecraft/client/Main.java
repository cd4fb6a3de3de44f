// Stand-in: the Minecraft client, where a player glides and its particles are printed.
package net.minecraft.client;

import java.io.*;
import java.util.*;

import com.google.gson.JsonParser;

import net.minecraft.*;

public class Main {
    public static void main(String[] args) {
        class_1657 player = player(args);
        for (int tick = 1; tick <= 3; tick++) {
            var spawned = tick(player);
            spawned.forEach(s -> System.out.printf("%s -> %s #%06X %d%n", s.pos(), s.particle().target(), s.particle().color(), s.particle().duration()));
            System.out.println("tick " + tick + ": " + spawned.size() + " particles");
        }
    }

    /**
     * Clears the world's recorded particles, then runs only the player's movement step, where
     * Minecraft's tick advances the whole world.
     */
    public static List<class_1937.Spawned> tick(class_1657 player) {
        player.world.particles().clear();
        player.method_5773();
        return player.world.particles();
    }

    public static class_1657 player(String... args) {
        class_9304 enchantments = new class_9304();
        class_1928 rules = new class_1928();
        for (String arg : args) {
            String[] idAndValue = arg.split("="), id = (idAndValue[0] + ":").split(":", -1);
            int value = idAndValue.length > 1 ? Integer.parseInt(idAndValue[1]) : 1, min = 1, max = 0;
            class_2960 key = class_2960.method_60655(id[0], id[1]);
            class_12279<?> rule = class_12279.REGISTRY.get(key);
            InputStream data = ClassLoader.getSystemResourceAsStream("data/" + id[0] + "/enchantment/" + id[1] + ".json");
            if (rule != null) {
                rules.put(rule, value);
                min = rule.min();
                max = rule.max();
            } else if (data != null) {
                enchantments.put(new class_6880<>(Optional.of(new class_5321<>(key))), value);
                max = JsonParser.parseReader(new InputStreamReader(data)).getAsJsonObject().get("max_level").getAsInt();
            }
            if (value < min || value > max) throw new IllegalArgumentException("Refused: " + arg + (max == 0 ? ", unknown" : ", allowed " + min + ".." + max));
        }
        class_310.server = rules.isEmpty() ? null : new class_1132(new class_3218(rules));
        class_1657 player = new class_1657(new class_1937(true));
        player.chest = new class_1799(class_1802.field_8833, enchantments);
        return player;
    }
}
