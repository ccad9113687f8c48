// Stand-in for Minecraft's Explosion (class_1927): where it was; the stand-in world only records it.
package net.minecraft;

public class class_1927 {
    public final class_243 pos;

    public class_1927(class_243 pos) {
        this.pos = pos;
    }
}
