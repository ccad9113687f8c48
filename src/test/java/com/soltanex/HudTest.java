/*
 * Renders the HUD into the game's frame image and compares pixels with the background colour at
 * the top-left corner. It covers the aura badge and its C and V cooldown bars, the badge being
 * hidden while field_1842 is set or when no aura is equipped, and the roll animation's gold ring
 * and its length.
 */
package com.soltanex;

import static org.junit.jupiter.api.Assertions.*;

import com.soltanex.aura.AuraType;
import com.soltanex.client.RollAnimationRenderer;

import org.junit.jupiter.api.Test;

class HudTest extends GameTestBase {
    // The badge is 160 x 36 at the bottom centre of the 427 x 240 window, the C bar 78 x 12 below it
    private static final int BADGE_X = 133, BADGE_Y = 170, BAR_Y = 208;

    private int pixel(int x, int y) {
        // Drops the alpha byte so that colours compare as 0xRRGGBB.
        return game.client.frame.image.getRGB(x, y) & 0xFFFFFF;
    }

    private int background() {
        return pixel(0, 0);
    }

    private int whitePixels(int x1, int y1, int x2, int y2) {
        int count = 0;
        for (int x = x1; x < x2; x++) for (int y = y1; y < y2; y++) if (pixel(x, y) == 0xFFFFFF) count++;
        return count;
    }

    @Test
    void badgeAndCooldownBars() {
        game.type("/aura remove");
        assertEquals(background(), pixel(BADGE_X, BADGE_Y));

        equip(AuraType.RARE);
        game.tick();
        assertNotEquals(background(), pixel(BADGE_X, BADGE_Y));
        assertTrue(whitePixels(BADGE_X, BAR_Y, BADGE_X + 78, BAR_Y + 12) > 0, "[C] text");
        assertTrue(whitePixels(BADGE_X + 82, BAR_Y, BADGE_X + 160, BAR_Y + 12) > 0, "[V] text");
        // Samples 69 pixels into the 78-wide C bar, near its right end, while the bar is still
        // full.
        int filled = pixel(BADGE_X + 69, BAR_Y + 6);

        press("c");
        assertNotEquals(filled, pixel(BADGE_X + 69, BAR_Y + 6), "the C bar empties after a use");
        assertEquals(filled, pixel(BADGE_X + 82 + 69, BAR_Y + 6), "the V bar stays full");

        game.client.field_1690.field_1842 = true;
        game.tick();
        assertEquals(background(), pixel(BADGE_X, BADGE_Y));
        game.client.field_1690.field_1842 = false;
        game.type("/aura remove");
        assertEquals(background(), pixel(BADGE_X, BADGE_Y));
    }

    @Test
    void rollAnimationLastsSixtyClientTicks() {
        game.type("/roll");
        for (int tick = 2; tick <= 20; tick++) game.tick();
        // 213 is the window's centre column, 427 / 2 rounded down; a red byte above the blue one
        // marks the ring as gold.
        int ring = pixel(213 + 38, 90);
        assertTrue((ring >> 16) > (ring & 0xFF), "gold ring at the centre: " + Integer.toHexString(ring));

        for (int tick = 21; tick <= 59; tick++) game.tick();
        assertTrue(RollAnimationRenderer.isAnimating);
        game.tick();
        assertFalse(RollAnimationRenderer.isAnimating);
        assertEquals(background(), pixel(213 + 38, 90));
    }
}
