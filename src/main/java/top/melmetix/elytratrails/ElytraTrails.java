/*
 * Reads trail settings from a JSON file in the Fabric config directory at start-up, registers two
 * bounded integer game rules, and maps trail enchantment paths to colour ordinals. onInitialize
 * calls loadConfig, which copies any parsed values into the public static fields and then writes
 * the file back from those fields, so a missing file is created with the defaults. The mixin's
 * tick code reads the static fields, the game rules and colorIndexFromEnchantId.
 */
package top.melmetix.elytratrails;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_12279;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElytraTrails implements ModInitializer {
    public static final String MOD_ID = "elytratrails";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Default 100, limited to 20..5000; when a server instance exists, the mixin uses this rule
     * instead of trailDurationTicks.
     */
    public static final class_12279<Integer> TRAIL_DURATION = GameRuleBuilder.forInteger(100)
                .range(20, 5000).buildAndRegister(class_2960.method_60655(MOD_ID, "trail_duration"));
        /**
         * Stored in tenths: the mixin divides it by 10.0, so the default 10 gives a spread of 1.0
         * and the maximum 100 gives 10.0.
         */
        public static final class_12279<Integer> TRAIL_SPREAD = GameRuleBuilder.forInteger(10)
                .range(0, 100).buildAndRegister(class_2960.method_60655(MOD_ID, "trail_spread"));
    
        private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
        public static float spreadRadius = 1.0f;
        public static int spawnIntervalTicks = 1;
        public static int trailDurationTicks = 100;

    @Override
    public void onInitialize() {
        loadConfig();
        LOGGER.info("鞘翅尾迹 mod 已加载~");
    }

     private static void loadConfig() {
            File file = FabricLoader.getInstance().getConfigDir().resolve("elytra-trails.json").toFile();
            if (file.exists()) {
                try (Reader r = new FileReader(file)) {
                    ConfigData d = GSON.fromJson(r, ConfigData.class);
                    // Gson returns null for an empty file, in which case the defaults stay and the
                    // save below writes them out.
                    if (d != null) {
                        spreadRadius = d.spreadRadius;
                        spawnIntervalTicks = d.spawnInterval;
                        trailDurationTicks = d.trailDuration;
                    }
                } catch (Exception e) {
                    LOGGER.warn("配置文件读取失败，使用默认值", e);
                    // Returning here skips the save, so a file that fails to parse is left as it
                    // is and is not replaced by defaults.
                    return;
                }
            }

            // A file that was read is rewritten, so a partial config gains every key.
            saveConfig(file);
        }

        private static void saveConfig(File file) {
            // Write failures are swallowed, so if the file cannot be written the settings stay in
            // memory only.
            try (Writer w = new FileWriter(file)) {
                ConfigData d = new ConfigData();
                d.spreadRadius = spreadRadius;
                d.spawnInterval = spawnIntervalTicks;
                d.trailDuration = trailDurationTicks;
                GSON.toJson(d, w);
            } catch (Exception ignored) {}
        }

        /**
         * Gson matches JSON keys to these field names, which differ from the static fields for
         * spawnInterval and trailDuration. Keys absent from the file keep these initial values,
         * which match the static defaults.
         */
        private static class ConfigData {
            float spreadRadius = 1.0f;
            int spawnInterval = 1;
            int trailDuration = 100;
        }

    /** 颜色枚举顺序与 enchantment id 后缀的对应关系 */
    public static final String[] COLOR_NAMES = {
        "white", "orange", "magenta", "light_blue",
        "yellow", "lime", "pink", "gray",
        "light_gray", "cyan", "purple", "blue",
        "brown", "green", "red", "black"
    };

    /**
     * 根据 enchantment path 返回对应 DyeColor 的 ordinal，找不到返回 -1
     */
    public static int colorIndexFromEnchantId(String path) {
        // The index follows COLOR_NAMES order, so "lime_trail" returns 5, while "big_trail" or any
        // other unmatched path returns -1.
        for (int i = 0; i < COLOR_NAMES.length; i++) {
            if (path.equals(COLOR_NAMES[i] + "_trail")) return i;
        }
        return -1;
    }
}
