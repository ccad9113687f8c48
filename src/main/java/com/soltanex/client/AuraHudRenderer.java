/*
 * Draws the client HUD layer each frame. render returns early when client.field_1724 is null or
 * client.field_1690.field_1842 is true. Otherwise it draws the roll animation while
 * RollAnimationRenderer.isAnimating is set, and the aura badge while the shared
 * SoltaNexClient.clientState holds an aura other than "NONE". The animation reads
 * RollAnimationRenderer's progress, rollAngle and flashAlpha. The badge takes colour, odds and
 * cooldown keys from three switch tables keyed on the upper-cased aura name, then reads cooldown
 * text and fractions from the client state. Colours are 24-bit RGB, joined with a separate alpha
 * by withAlpha before each call.
 */
package com.soltanex.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_7833;

/**
 * Renders:
 * - Aura badge at bottom center
 * - Rolling animation circle
 * - Cooldown bars
 */
@Environment(EnvType.CLIENT)
public class AuraHudRenderer {

    public static void render(class_332 context, float tickDelta) {
        class_310 client = class_310.method_1551();
        // Returning here skips both the animation and the badge for this frame.
        if (client.field_1724 == null || client.field_1690.field_1842) return;

        // These two values place everything below: the animation is centred on their halves, and
        // the badge sits 70 units above the bottom edge.
        int screenW = client.method_22683().method_4486();
        int screenH = client.method_22683().method_4502();
        class_327 font = client.field_1772;
        AuraClientState state = SoltaNexClient.clientState;

        // Render roll animation (center of screen)
        if (RollAnimationRenderer.isAnimating) {
            renderRollAnimation(context, client, screenW, screenH, tickDelta);
        }

        // Render aura badge (bottom center)
        if (!state.currentAura.equals("NONE")) {
            // state.currentAura must be non-null here, since equals is called on it; the literal
            // "NONE" means no badge.
            renderAuraHud(context, font, state, screenW, screenH);
        }
    }

    // ─────────────────── Roll Animation ───────────────────

    private static void renderRollAnimation(class_332 context, class_310 client,
                                             int w, int h, float td) {
        float progress = RollAnimationRenderer.getProgress();
        float alpha = RollAnimationRenderer.flashAlpha;
        int cx = w / 2;
        int cy = h / 2;

        class_4587 matrices = context.method_51448();
        matrices.method_22903();
        // The translate and the rotation by rollAngle degrees apply to the rings and dots, which
        // are drawn around the local origin (0,0), so they turn about a point 30 units above
        // screen centre; method_22903 is paired with the method_22909 call further down.
        matrices.method_46416(cx, cy - 30, 0);
        matrices.method_22907(class_7833.field_40718
                .rotationDegrees(RollAnimationRenderer.rollAngle));

        // Draw spinning ring using parametric points
        int ringColor = withAlpha(0xFFD700, (int)(alpha * 255));
        // The inner ring's alpha uses 180 instead of 255, so at flashAlpha 1.0 it is 180 while the
        // other rings reach 255; withAlpha clamps anything out of range.
        int innerColor = withAlpha(0xFFA500, (int)(alpha * 180));

        // Draw concentric ring segments to simulate a circle
        drawRing(context, 0, 0, 40, 4, ringColor);
        // drawRing shrinks the radius by one per thickness step, so this band covers radii 28 to
        // 30, the first covers 37 to 40 and the next 19 to 20.
        drawRing(context, 0, 0, 30, 3, innerColor);
        drawRing(context, 0, 0, 20, 2, ringColor);

        // Draw 8 orb dots around the ring
        for (int i = 0; i < 8; i++) {
            // Eight steps of 45 degrees each. At radius 40, i = 1 gives cos and sin of about
            // 0.707, so dx = dy = 28 after int truncation, and the dot is a 4 by 4 square centred
            // there.
            double angle = Math.toRadians(i * 45);
            int dx = (int)(Math.cos(angle) * 40);
            int dy = (int)(Math.sin(angle) * 40);
            context.method_25294(dx - 2, dy - 2, dx + 2, dy + 2,
                    withAlpha(0xFFFFFF, (int)(alpha * 255)));
        }

        matrices.method_22909();

        // "ROLLING..." text bouncing
        matrices.method_22903();
        // sin(progress * 6π) completes three cycles per unit of progress, moving the text up to 3
        // units either way.
        float bounce = (float) Math.sin(progress * Math.PI * 6) * 3;
        matrices.method_46416(cx, cy + 20 + bounce, 0);
        // Scale is 1.5 at progress 0 and 1, and peaks at 1.8 at progress 0.5.
        float textScale = 1.5f + (float)Math.sin(progress * Math.PI) * 0.3f;
        matrices.method_22905(textScale, textScale, 1f);

        String rollText = "✦ ROLLING... ✦";
        // The text is drawn starting at -textW / 2 after the translate, so its midpoint stays on
        // cx whatever the scale.
        int textW = client.field_1772.method_1727(rollText);
        // The factor maps sin into 0..1, so the colour swings between the two endpoints twice per
        // unit of progress.
        int textColor = lerpColor(0xFFD700, 0xFF6600,
                (float)Math.sin(progress * Math.PI * 4) * 0.5f + 0.5f);
        // Text alpha is doubled and then capped at 1, so the text stays fully opaque while
        // flashAlpha is at least 0.5.
        context.method_25303(client.field_1772, rollText, -textW / 2, -4,
                withAlpha(textColor, (int)(Math.min(1f, alpha * 2) * 255)));

        matrices.method_22909();

        // Flash overlay
        if (alpha > 0.01f) {
            // The full-screen tint gets alpha 40 at flashAlpha 1.0, and it is not drawn at all
            // once flashAlpha drops to 0.01 or below.
            int flashColor = withAlpha(0xFFD700, (int)(alpha * 40));
            context.method_25294(0, 0, w, h, flashColor);
        }
    }

    // ─────────────────── Aura HUD Badge ───────────────────

    private static void renderAuraHud(class_332 context, class_327 font,
                                       AuraClientState state, int w, int h) {
        String aura = state.currentAura;
        // getAuraColor returns {primary, glow}; unknown names fall back to the default pair.
        int[] auraColor = getAuraColor(aura);
        int primaryColor = auraColor[0];
        int glowColor = auraColor[1];

        // Badge position: bottom center
        int badgeW = 160;
        int badgeH = 36;
        // The badge is 160 by 36 and centred: on a 480-wide screen, bx = 240 - 80 = 160.
        int bx = w / 2 - badgeW / 2;
        int by = h - 70;

        // Animated glow pulse
        float time = (System.currentTimeMillis() % 2000) / 2000.0f;
        // time cycles from 0 to 1 every 2000 ms of wall clock, so the pulse depends on that clock
        // and not on tickDelta; borderAlpha ranges from 180 to 240.
        float pulse = (float)(Math.sin(time * Math.PI * 2) * 0.5 + 0.5);
        int borderAlpha = (int)(180 + pulse * 60);

        // Background
        context.method_25294(bx, by, bx + badgeW, by + badgeH, withAlpha(0x000000, 160));

        // Border with glow
        drawBorder(context, bx, by, badgeW, badgeH, withAlpha(primaryColor, borderAlpha));

        // Inner glow fill
        context.method_25294(bx + 1, by + 1, bx + badgeW - 1, by + badgeH - 1,
                withAlpha(glowColor, (int)(pulse * 25)));

        // Aura name text with shadow
        String displayName = "✦ " + capitalizeFirst(aura) + " Aura";
        // The aura name is re-cased first, so "LEGENDARY" becomes "✦ Legendary Aura", and centred
        // using its width.
        int textWidth = font.method_1727(displayName);
        context.method_25303(font, displayName,
                bx + badgeW / 2 - textWidth / 2, by + 5,
                withAlpha(primaryColor, 255));

        // Rarity label
        String rarity = "1 in " + getChance(aura);
        // getChance yields 1 for unknown auras, so their label reads "1 in 1".
        int rw = font.method_1727(rarity);
        context.method_25303(font, rarity,
                bx + badgeW / 2 - rw / 2, by + 17,
                withAlpha(0xAAAAAA, 200));

        // Cooldown bars (if applicable)
        renderCooldownBar(context, font, state, aura, w, h, bx, by, badgeW, primaryColor);
    }

    /**
     * Places up to two bars 38 units below the badge top, which is 2 below its bottom edge.
     */
    private static void renderCooldownBar(class_332 context, class_327 font,
                                           AuraClientState state, String aura,
                                           int w, int h, int bx, int by,
                                           int badgeW, int primaryColor) {
        // Only auras with abilities show cooldown bars
        String keyC = getCooldownKey(aura, "c");
        String keyV = getCooldownKey(aura, "v");

        // In getCooldownKey every aura with a "c" key also has a "v" key, so keyV is null exactly
        // when keyC is, and such auras get no bars.
        if (keyC == null) return;

        int barY = by + 38;
        String cText = "[C] " + state.getCooldownText(keyC);
        String vText = "[V] " + state.getCooldownText(keyV != null ? keyV : keyC);

        // Draw two mini cooldown bars
        int halfW = badgeW / 2 - 2;
        // C bar
        context.method_25294(bx, barY, bx + halfW, barY + 12, withAlpha(0x000000, 130));
        // The fill is the complement of getCooldownPercent: with halfW = 160 / 2 - 2 = 78 and a
        // percent of 0.25, the bar spans (78 - 2) * 0.75 = 57 units.
        float cFill = 1f - state.getCooldownPercent(keyC);
        context.method_25294(bx + 1, barY + 1, bx + 1 + (int)((halfW - 2) * cFill), barY + 11,
                withAlpha(primaryColor, 180));
        context.method_25303(font, cText, bx + 3, barY + 2, 0xFFFFFF);

        // V bar
        if (keyV != null) {
            // The V bar starts 4 units right of the C bar, so 78 + 4 + 78 = 160 matches the badge
            // width.
            int vx = bx + halfW + 4;
            context.method_25294(vx, barY, vx + halfW, barY + 12, withAlpha(0x000000, 130));
            float vFill = 1f - state.getCooldownPercent(keyV);
            context.method_25294(vx + 1, barY + 1, vx + 1 + (int)((halfW - 2) * vFill), barY + 11,
                    withAlpha(primaryColor, 180));
            context.method_25303(font, vText, vx + 3, barY + 2, 0xFFFFFF);
        }
    }

    // ─────────────────── Helpers ───────────────────

    private static void drawRing(class_332 ctx, int cx, int cy, int radius,
                                  int thickness, int color) {
        // Each ring is 64 segments of 5.625 degrees. For each thickness step, a box spanning the
        // segment's two endpoints, padded by 1 on each side, is filled, and the overlapping boxes
        // approximate a band.
        int steps = 64;
        for (int i = 0; i < steps; i++) {
            double a1 = Math.toRadians((double) i / steps * 360);
            double a2 = Math.toRadians((double)(i + 1) / steps * 360);

            for (int t = 0; t < thickness; t++) {
                int r = radius - t;
                int x1 = (int)(Math.cos(a1) * r) + cx;
                int y1 = (int)(Math.sin(a1) * r) + cy;
                int x2 = (int)(Math.cos(a2) * r) + cx;
                int y2 = (int)(Math.sin(a2) * r) + cy;
                // Draw a thin quad approximation as fill line
                ctx.method_25294(Math.min(x1, x2) - 1, Math.min(y1, y2) - 1,
                         Math.max(x1, x2) + 1, Math.max(y1, y2) + 1, color);
            }
        }
    }

    /**
     * Four strips 2 units thick run along the top, bottom, left and right edges, and each corner
     * is covered by two strips.
     */
    private static void drawBorder(class_332 ctx, int x, int y, int w, int h, int color) {
        ctx.method_25294(x, y, x + w, y + 2, color);
        ctx.method_25294(x, y + h - 2, x + w, y + h, color);
        ctx.method_25294(x, y, x + 2, y + h, color);
        ctx.method_25294(x + w - 2, y, x + w, y + h, color);
    }

    /**
     * Clamps alpha to 0..255 and puts it in the top byte over the low 24 bits of rgb, dropping any
     * alpha already there; for example (0x123456, 300) gives 0xFF123456.
     */
    private static int withAlpha(int rgb, int alpha) {
        alpha = Math.max(0, Math.min(255, alpha));
        return (alpha << 24) | (rgb & 0x00FFFFFF);
    }

    /**
     * Each 8-bit channel is interpolated on its own and truncated toward zero; the result has no
     * alpha byte, so callers pass it through withAlpha.
     */
    private static int lerpColor(int c1, int c2, float t) {
        int r1 = (c1 >> 16) & 0xFF, g1 = (c1 >> 8) & 0xFF, b1 = c1 & 0xFF;
        int r2 = (c2 >> 16) & 0xFF, g2 = (c2 >> 8) & 0xFF, b2 = c2 & 0xFF;
        int r = (int)(r1 + (r2 - r1) * t);
        int g = (int)(g1 + (g2 - g1) * t);
        int b = (int)(b1 + (b2 - b1) * t);
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Null and empty input are returned unchanged; otherwise the rest is lower-cased, so "sToRm"
     * becomes "Storm".
     */
    private static String capitalizeFirst(String s) {
        if (s == null || s.isEmpty()) return s;
        return Character.toUpperCase(s.charAt(0)) + s.substring(1).toLowerCase();
    }

    /**
     * Matching ignores case through toUpperCase; each entry is {primary, glow} as renderAuraHud
     * uses it.
     */
    private static int[] getAuraColor(String aura) {
        return switch (aura.toUpperCase()) {
            case "COMMON" -> new int[]{0xFFFFFF, 0xCCCCCC};
            case "UNCOMMON" -> new int[]{0x55FF55, 0x22AA22};
            case "RARE" -> new int[]{0x5588FF, 0x3355DD};
            case "EPIC" -> new int[]{0x00CCCC, 0x008888};
            case "OMEGA" -> new int[]{0xAA00FF, 0x7700CC};
            case "LEGENDARY" -> new int[]{0xFFAA00, 0xFF6600};
            case "INFERNAL" -> new int[]{0xFF4400, 0xAA1100};
            case "MYTHIC" -> new int[]{0xFF2222, 0xAA0000};
            case "VOID" -> new int[]{0x440066, 0x220033};
            case "ARCANE" -> new int[]{0xFF55FF, 0xCC00CC};
            case "STORM" -> new int[]{0x00DDFF, 0x0099BB};
            case "DIVINE" -> new int[]{0xFFEE00, 0xCCAA00};
            case "CELESTIAL" -> new int[]{0x00FFFF, 0x0099CC};
            case "ETERNAL" -> new int[]{0xEEEEEE, 0xAAAAAA};
            case "GODLY" -> new int[]{0xFFD700, 0xFF8800};
            default -> new int[]{0xFFFFFF, 0x888888};
        };
    }

    /**
     * Gives the denominator shown in the badge's "1 in N" label; unmatched names give 1.
     */
    private static int getChance(String aura) {
        return switch (aura.toUpperCase()) {
            case "COMMON" -> 2;
            case "UNCOMMON" -> 4;
            case "RARE" -> 5;
            case "EPIC" -> 8;
            case "OMEGA" -> 12;
            case "LEGENDARY" -> 15;
            case "INFERNAL" -> 25;
            case "MYTHIC" -> 30;
            case "VOID" -> 60;
            case "ARCANE" -> 100;
            case "STORM" -> 175;
            case "DIVINE" -> 300;
            case "CELESTIAL" -> 570;
            case "ETERNAL" -> 1500;
            case "GODLY" -> 5000;
            default -> 1;
        };
    }

    /**
     * Gives the key passed to AuraClientState's cooldown methods. Any slot other than "c" selects
     * the v key, and auras outside the six listed return null for both slots.
     */
    private static String getCooldownKey(String aura, String slot) {
        return switch (aura.toUpperCase()) {
            case "RARE" -> slot.equals("c") ? "rare_c" : "rare_v";
            case "OMEGA" -> slot.equals("c") ? "omega_c" : "omega_v";
            case "LEGENDARY" -> slot.equals("c") ? "leg_c" : "leg_v";
            case "MYTHIC" -> slot.equals("c") ? "myth_c" : "myth_v";
            case "ARCANE" -> slot.equals("c") ? "arc_c" : "arc_v";
            case "CELESTIAL" -> slot.equals("c") ? "cel_c" : "cel_v";
            default -> null;
        };
    }

}
