/*
 * Defines fifteen aura tiers, each with a display name, a rarity number, a formatting color, two
 * particle types, a preformatted tag string and a particle spread, plus text builders and a
 * weighted random roll. The chance value drives both the "[1 in N]" labels and the roll weights.
 */
package com.soltanex.aura;

import net.minecraft.class_124;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_2561;

public enum AuraType {

    /**
     * Arguments follow the constructor order. chance must be positive, because roll divides by it.
     */
    COMMON("Common", 2, class_124.field_1068, class_2398.field_11219, class_2398.field_11251, "§fCommon Aura", 3.0f),
    UNCOMMON("Uncommon", 4, class_124.field_1060, class_2398.field_11211, class_2398.field_17741, "§aUncommon Aura", 3.5f),
    RARE("Rare", 5, class_124.field_1078, class_2398.field_11215, class_2398.field_18306, "§9Rare Aura", 4.5f),
    EPIC("Epic", 8, class_124.field_1062, class_2398.field_11229, class_2398.field_11238, "§3Epic Aura", 5.0f),
    OMEGA("Omega", 12, class_124.field_1064, class_2398.field_11214, class_2398.field_11249, "§5Omega Aura", 5.5f),
    LEGENDARY("Legendary", 15, class_124.field_1065, class_2398.field_11240, class_2398.field_11239, "§6Legendary Aura", 6.0f),
    INFERNAL("Infernal", 25, class_124.field_1061, class_2398.field_22246, class_2398.field_11239, "§cInfernal Aura", 6.5f),
    MYTHIC("Mythic", 30, class_124.field_1079, class_2398.field_22246, class_2398.field_22247, "§4Mythic Aura", 7.0f),
    VOID("Void", 60, class_124.field_1074, class_2398.field_23190, class_2398.field_11233, "§0Void Aura", 7.5f),
    ARCANE("Arcane", 100, class_124.field_1076, class_2398.field_11216, class_2398.field_11207, "§dArcane Aura", 8.0f),
    STORM("Storm", 175, class_124.field_1075, class_2398.field_29644, class_2398.field_18306, "§bStorm Aura", 8.5f),
    DIVINE("Divine", 300, class_124.field_1054, class_2398.field_28479, class_2398.field_11207, "§eDivine Aura", 9.0f),
    CELESTIAL("Celestial", 570, class_124.field_1075, class_2398.field_28479, class_2398.field_11220, "§bCelestial Aura", 10.0f),
    ETERNAL("Eternal", 1500, class_124.field_1068, class_2398.field_11220, class_2398.field_28479, "§fEternal Aura", 11.0f),
    GODLY("Godly", 5000, class_124.field_1065, class_2398.field_11220, class_2398.field_11207, "§6Godly Aura", 13.0f);

    public final String displayName;
    public final int chance;
    public final class_124 color;
    public final class_2394 primaryParticle;
    public final class_2394 secondaryParticle;
    public final String nameTag;
    public final float particleSpread;

    AuraType(String displayName, int chance, class_124 color,
             class_2394 primaryParticle, class_2394 secondaryParticle,
             String nameTag, float particleSpread) {
        this.displayName = displayName;
        this.chance = chance;
        this.color = color;
        this.primaryParticle = primaryParticle;
        this.secondaryParticle = secondaryParticle;
        this.nameTag = nameTag;
        this.particleSpread = particleSpread;
    }

    public class_2561 getDisplayText() {
        return class_2561.method_43470(displayName).method_27692(color);
    }

    /**
     * Builds the same "[1 in N]" label that updateNameTag embeds, but styled with
     * class_124.field_1080 instead of an inline § code.
     */
    public class_2561 getRarityText() {
        return class_2561.method_43470("[1 in " + chance + "]").method_27692(class_124.field_1080);
    }

    /**
     * Weighted random roll; each aura's weight is 1 / chance.
     */
    public static AuraType roll() {
        // Actual odds are weight over total, not the "1 in N" shown: the weights sum to about
        // 1.3367, so COMMON (0.5) comes up about 37% of the time and GODLY (0.0002) about 1 in
        // 6,683.
        double totalWeight = 0;
        double[] weights = new double[values().length];
        for (int i = 0; i < values().length; i++) {
            weights[i] = 1.0 / values()[i].chance;
            totalWeight += weights[i];
        }
        // rand lies in [0, totalWeight), and each constant owns a slice of the cumulative line in
        // declaration order. The <= test gives a value landing exactly on a boundary to the
        // earlier constant.
        double rand = Math.random() * totalWeight;
        double cumulative = 0;
        for (int i = 0; i < values().length; i++) {
            cumulative += weights[i];
            if (rand <= cumulative) return values()[i];
        }
        // Reached only if floating-point rounding leaves the final cumulative sum below rand.
        return COMMON;
    }
}
