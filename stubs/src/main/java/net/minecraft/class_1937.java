// Stand-in: Minecraft's world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public record class_1937(boolean method_8608, List<Spawned> particles) {
    public record Spawned(class_10339 particle, class_243 pos) {}

    public class_1937(boolean client) { this(client, new ArrayList<>()); }

    /**
     * Only records particle and position, dropping velocity, unlike Minecraft.
     */
    public void method_8406(class_10339 particle, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(new Spawned(particle, new class_243(x, y, z)));
    }
}
