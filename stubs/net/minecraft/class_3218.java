// Stand-in for Minecraft's ServerWorld (class_3218): the world of the integrated server; particles are counted by type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public final Map<class_2394, Integer> particles = new HashMap<>();
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public int method_14199(class_2394 particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles.merge(particle, count, Integer::sum);
        return count;
    }
}
