// Stand-in for Minecraft's Explosion (class_1927): where it was and how strong; the stand-in world only records it.
package net.minecraft;

public class class_1927 {
    public final class_243 pos;
    public final float power;

    public class_1927(class_243 pos, float power) {
        this.pos = pos;
        this.power = power;
    }
}
