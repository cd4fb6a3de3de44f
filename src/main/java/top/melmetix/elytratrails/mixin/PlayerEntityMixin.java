/*
 * Runs at the end of each class_1657 tick, only when method_8608 holds for its method_73183, and
 * draws coloured particle trails while method_6128 holds and the chest slot item is
 * class_1802.field_8833 with one of this mod's colour trail enchantments. The colour comes from
 * the enchantment path. Duration and spread come from game rules when a server instance exists,
 * and from the config fields otherwise. The centres from the last two ticks are kept per instance
 * and joined to the current one by a quadratic Bézier curve. Every failed condition clears that
 * history.
 */
package top.melmetix.elytratrails.mixin;

import java.util.Set;

import net.minecraft.class_10339;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1767;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1928;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.melmetix.elytratrails.ElytraTrails;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    /**
     * p0 holds the centre from two ticks back and p1 the centre from one tick back; trailPosCount
     * (0..2) records how many of them are valid.
     */
    @Unique private double p0x, p0y, p0z;
    @Unique private double p1x, p1y, p1z;
    @Unique private int trailPosCount;

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTickTail(CallbackInfo ci) {
        class_1657 self = (class_1657) (Object) this;

        if (!self.method_73183().method_8608()) return;
        // Clearing the count makes the next qualifying tick start a fresh curve instead of
        // bridging to a stale point.
        if (!self.method_6128()) { trailPosCount = 0; return; }

        class_1799 chest = self.method_6118(class_1304.field_6174);
        if (!chest.method_31574(class_1802.field_8833)) { trailPosCount = 0; return; }

        class_9304 enchants = chest.method_58657();
        Set<class_6880<class_1887>> entries = enchants.method_57534();

        class_6880<class_1887> trailEnchant = null;
        boolean big = false;
        int multiLevel = 0;

        // If several colour trail enchantments are present, the last one in set iteration order
        // wins; multiLevel is that enchantment's level.
        for (class_6880<class_1887> entry : entries) {
            class_5321<class_1887> key = entry.method_40230().orElse(null);
            if (key == null) continue;

            class_2960 id = key.method_29177();
            if (!id.method_12836().equals(ElytraTrails.MOD_ID)) continue;

            String path = id.method_12832();
            if (path.equals("big_trail")) big = true;
            else if (path.equals("multi_trail")) multiLevel = enchants.method_57536(entry);
            else if (path.endsWith("_trail")) trailEnchant = entry;
        }

        if (trailEnchant == null) { trailPosCount = 0; return; }

        class_5321<class_1887> key = trailEnchant.method_40230().orElse(null);
        if (key == null) { trailPosCount = 0; return; }

        class_2960 id = key.method_29177();
        int colorIndex = ElytraTrails.colorIndexFromEnchantId(id.method_12832());
        if (colorIndex < 0) { trailPosCount = 0; return; }

        class_1767 dye = class_1767.values()[colorIndex];
        int color = dye.method_7794().field_16011;

        int duration = ElytraTrails.trailDurationTicks;
        double spread = ElytraTrails.spreadRadius;
        double spacing = 0.5;
        // With no server, spread is spreadRadius used directly, not divided into tenths.
        MinecraftServer server = (MinecraftServer) (Object) class_310.method_1551().method_1576();
        if (server != null) {
            class_1928 rules = server.method_30002().method_64395();
            duration = rules.method_76185(ElytraTrails.TRAIL_DURATION);
            spread = rules.method_76185(ElytraTrails.TRAIL_SPREAD) / 10.0;
        }

        // For example, multiLevel 2 gives 5 trails; halfExtra is 2, so indexes -2..2 sit 0.5 apart
        // along perp. An odd total keeps the loop count equal to totalTrails.
        int totalTrails = 1 + multiLevel * 2;

        class_243 perp = self.method_18798().method_1029().method_1036(new class_243(0, 1, 0));
        // The cross product with straight up is near zero when velocity is zero or vertical, so
        // the x axis is used instead.
        if (perp.method_1033() < 0.01) perp = new class_243(1, 0, 0);
        perp = perp.method_1029();

        // The centre sits 0.8 back along the look vector horizontally, while y stays at the
        // current height.
        class_243 look = self.method_5720().method_1021(-0.8);
        double cx = self.method_23317() + look.field_1352;
        double cy = self.method_23318();
        double cz = self.method_23321() + look.field_1350;
        class_243 p2 = new class_243(cx, cy, cz);

        // With no history, p1 and p0 collapse onto p2, so the first tick draws at a single point
        // and the second tick draws a straight segment.
        class_243 p1 = trailPosCount >= 1 ? new class_243(p1x, p1y, p1z) : p2;
        class_243 p0 = trailPosCount >= 2 ? new class_243(p0x, p0y, p0z) : p1;

        int baseCount = big ? 90 : 25;
        // For example, big with 3 trails gives 90/3 = 30 particles per trail; without big and with
        // 11 trails, 25/11 = 2 is raised to 3.
        int count = Math.max(3, baseCount / totalTrails);
        int particleColor = big ? brighten(color) : color;

        class_5819 rng = self.method_59922();
        int halfExtra = totalTrails / 2;

        for (int trailIdx = -halfExtra; trailIdx <= halfExtra; trailIdx++) {
            class_243 trailOffset = perp.method_1021(trailIdx * spacing);
            for (int i = 0; i < count; i++) {
                // t stays below 1, so p2 itself is not drawn this tick.
                float t = (float) i / count;
                float u = 1 - t;

                double bx = u * u * p0.field_1352 + 2 * u * t * p1.field_1352 + t * t * p2.field_1352;
                double by = u * u * p0.field_1351 + 2 * u * t * p1.field_1351 + t * t * p2.field_1351;
                double bz = u * u * p0.field_1350 + 2 * u * t * p1.field_1350 + t * t * p2.field_1350;

                class_243 spawnPos = new class_243(bx, by, bz).method_1019(trailOffset);

                class_243 target;
                if (big) {
                    // The offset always has length spread, because the squared components sum to
                    // spread squared.
                    float angle = rng.method_43057() * (float) Math.PI * 2;
                    float pitch = (rng.method_43057() - 0.5f) * (float) Math.PI;
                    class_243 offset = new class_243(
                            Math.cos(angle) * Math.cos(pitch) * spread,
                            Math.sin(pitch) * spread,
                            Math.sin(angle) * Math.cos(pitch) * spread
                    );
                    target = spawnPos.method_1019(offset);
                } else {
                    target = spawnPos;
                }

                // Each particle spawns at spawnPos with zero velocity and carries target, colour
                // and duration; without big, the target is the spawn point.
                self.method_73183().method_8406(
                        new class_10339(target, particleColor, duration),
                        spawnPos.field_1352, spawnPos.field_1351, spawnPos.field_1350,
                        0, 0, 0
                );
            }
        }

        // The shift happens after drawing, so the next tick's curve starts from this tick's p1 and
        // passes through this centre.
        p0x = p1x; p0y = p1y; p0z = p1z;
        p1x = cx; p1y = cy; p1z = cz;
        trailPosCount = Math.min(trailPosCount + 1, 2);
    }

    @Unique
    private static int brighten(int color) {
        // Each channel moves 40% of the way toward 255 using integer division, e.g. 100 + 155*2/5
        // = 162. The result keeps only the low 24 bits.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        r = Math.min(255, r + (255 - r) * 2 / 5);
        g = Math.min(255, g + (255 - g) * 2 / 5);
        b = Math.min(255, b + (255 - b) * 2 / 5);
        return (r << 16) | (g << 8) | b;
    }
}
