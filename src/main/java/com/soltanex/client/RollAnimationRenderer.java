package com.soltanex.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Holds the state of the circular gold roll animation.
 * Uses tick-based animation: 60 ticks total.
 */
@Environment(EnvType.CLIENT)
public class RollAnimationRenderer {
    private static int animationTick = -1; // -1 = not animating
    private static final int TOTAL_TICKS = 60;

    // Animation state
    public static float rollAngle = 0f;
    public static float flashAlpha = 0f;
    public static boolean isAnimating = false;

    public static void startAnimation() {
        animationTick = 0;
        isAnimating = true;
        rollAngle = 0f;
        flashAlpha = 0f;
    }

    public static void tick() {
        if (animationTick < 0) return;

        animationTick++;
        float progress = (float) animationTick / TOTAL_TICKS;

        // Spin: fast for the first 60%, then slower
        if (progress < 0.6f) {
            rollAngle = (progress / 0.6f) * 1080f; // 3 full rotations
        } else {
            // Slower final stretch
            float eased = (progress - 0.6f) / 0.4f;
            rollAngle = 1080f + eased * 360f; // 1 more rotation then land
        }

        // Flash: builds then fades
        if (progress < 0.5f) {
            flashAlpha = progress * 2f * 0.6f;
        } else {
            flashAlpha = (1f - progress) * 2f * 0.6f;
        }

        if (animationTick >= TOTAL_TICKS) {
            animationTick = -1;
            isAnimating = false;
            rollAngle = 0f;
            flashAlpha = 0f;
        }
    }

    public static float getProgress() {
        if (animationTick < 0) return 0f;
        return (float) animationTick / TOTAL_TICKS;
    }
}
