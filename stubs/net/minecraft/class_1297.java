// Stand-in for Minecraft's Entity (class_1297): position, rotation, velocity, a 0.6 x 1.8 box and names.
package net.minecraft;

import java.util.Set;
import java.util.UUID;

public class class_1297 {
    private final class_1299<?> type;
    class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    public boolean field_6037; // velocityModified
    private class_2561 customName;
    private boolean customNameVisible;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return customName != null ? customName : class_2561.method_43470(type.name);
    }

    public class_2561 method_5797() {
        return customName;
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    public boolean method_5807() {
        return customNameVisible;
    }

    public void method_5880(boolean visible) {
        customNameVisible = visible;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(method_19538());
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_24203(double x, double y, double z) {
        method_5814(x, y, z);
    }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch) {
        // The flags are ignored, so the coordinates and angles always count as absolute, whereas
        // Minecraft treats flagged ones as relative.
        this.world = world;
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
        return true;
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    /** The unit vector the entity looks along, from its pitch and yaw (yaw 0 faces +Z). */
    public class_243 method_5828(float tickDelta) {
        // tickDelta is ignored here, so the current pitch and yaw are used; Minecraft interpolates
        // them.
        double f = Math.toRadians(method_36455());
        double g = Math.toRadians(-method_36454());
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }

    public class_243 method_5836(float tickDelta) {
        // Eye height is fixed at 1.62 here; in Minecraft it depends on entity type and pose.
        return new class_243(x, y + 1.62, z);
    }

    public class_238 method_5829() {
        // The box is always 0.6 by 1.8 here; Minecraft sizes it by entity type.
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public boolean method_5643(class_1282 source, float amount) {
        return false;
    }

    public class_2168 method_5671() {
        return new class_2168(this);
    }
}
