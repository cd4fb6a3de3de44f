/*
 * Drives the mod through Main's player and tick helpers: each test builds a gliding player from
 * enchantment and game-rule strings, ticks it, and checks the particles its world recorded. The
 * config test needs config/elytra-trails.json to exist already and overwrites it in the working
 * directory.
 */
package top.melmetix.elytratrails;

import static net.minecraft.client.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class ElytraTrailsTest {
    /**
     * Length of a plus b times minus one, that is of a minus b; (0,0,0) and (3,4,0) give 5.
     */
    static double distance(class_243 a, class_243 b) { return a.method_1019(b.method_1021(-1)).method_1033(); }

    @Test
    void configIsCompletedAndRewritten() throws Exception {
        Path file = Path.of("config/elytra-trails.json");
        assertTrue(Files.exists(file));
        Files.writeString(file, "{}");
        new ElytraTrails().onInitialize();
        assertTrue(Files.readString(file).contains("\"trailDuration\": 100"));
        // An empty object must be completed with the default duration, while malformed JSON must
        // be left as written.
        Files.writeString(file, "{");
        new ElytraTrails().onInitialize();
        assertEquals("{", Files.readString(file));
    }

    @Test
    void everyEnchantmentUnderGameRules() {
        String all = String.join("_trail ", ElytraTrails.COLOR_NAMES) + "_trail big_trail multi_trail=2 trail_spread=30 trail_duration=300";
        var big = tick(player(("elytratrails:" + all.replace(" ", " elytratrails:")).split(" ")));
        assertEquals(List.of(90, 0x757575, 300), List.of(big.size(), big.get(0).particle().color(), big.get(0).particle().duration()));
        assertEquals(0.5, distance(big.get(17).pos(), big.get(18).pos()), 1e-3);
        // Every particle's target must lie exactly 3 blocks from where it spawned.
        big.forEach(s -> assertEquals(3, distance(s.particle().target(), s.pos()), 1e-6));
    }

    @Test
    void colourTrailAndNoTrail() {
        class_1657 player = player("elytratrails:red_trail"), onServer = new class_1657(new class_1937(false));
        class_1799 elytra = onServer.chest = player.chest;
        for (class_1799 chest : List.of(elytra, new class_1799(null, null), player("elytratrails:big_trail").chest)) {
            tick(player);
            // The first pass stops gliding with the elytra; later passes glide with an item of no
            // type or an elytra without a colour enchantment, and each must spawn nothing.
            player.gliding = chest != elytra;
            player.chest = chest;
            assertEquals(0, tick(player).size());
            player.gliding = true;
            player.chest = elytra;
            var red = tick(player);
            assertEquals(List.of(25, 0x993333, 100, 0.0), List.of(red.size(), red.get(0).particle().color(), red.get(0).particle().duration(),
                    Math.rint(distance(red.get(0).pos(), red.get(24).pos()))));
        }
        // The same elytra on a world that is not client-side spawns nothing.
        assertEquals(0, tick(onServer).size());
        assertEquals(-1, ElytraTrails.colorIndexFromEnchantId("light_blue"));
    }
}
