// Stand-in for Minecraft's KeyBinding (class_304): counts presses until they are used up.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        // The type and category are dropped, unlike Minecraft's KeyBinding, which keeps both.
        this.translationKey = translationKey;
        this.code = code;
    }

    /** The game presses the key once. */
    public void press() {
        timesPressed++;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
