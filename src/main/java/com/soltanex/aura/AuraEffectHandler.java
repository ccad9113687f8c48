/*
 * Gives each AuraType a fixed set of effect and amplifier pairs, a coloured name tag and a
 * particle pattern, and drives them from a per-player tick. applyPassiveEffects and removeEffects
 * hold parallel per-aura lists of class_1294 effects. RARE has a case in neither list, so it
 * carries no effects but still draws particles. tickPlayer advances the counter stored in
 * AuraPlayerData: it spawns particles when the counter is a multiple of 4 and reapplies effects
 * when it is a multiple of 100. The shared Random only feeds particle position offsets.
 */
package com.soltanex.aura;

import java.util.Random;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Handles passive aura effects, name tags and particles for players.
 */
public class AuraEffectHandler {

    /**
     * Shared by all players and read only in spawnAuraParticles for scatter offsets.
     */
    private static final Random RANDOM = new Random();
    /**
     * Evaluates to 1,073,741,823 and is the duration of every passive effect; tickPlayer also
     * reapplies the effects every 100 counter steps while the aura stays equipped.
     */
    private static final int PERM_DURATION = Integer.MAX_VALUE / 2;

    // ── Apply passive effects ─────────────────────────────────────────────────

    public static void applyPassiveEffects(class_3222 player, AuraType aura) {
        // Each case grants a fixed list of (effect, amplifier) pairs, and higher tiers reuse
        // field_5914 with rising amplifiers: LEGENDARY 2, DIVINE 3, CELESTIAL 4, ETERNAL 6, GODLY
        // 9. An effect added here must also be added to the same case in removeEffects, because
        // that method only touches the effects listed in its own matching case.
        switch (aura) {
            case COMMON -> {
                applyEffect(player, class_1294.field_5917, PERM_DURATION, 0);
            }
            case UNCOMMON -> {
                applyEffect(player, class_1294.field_5904, PERM_DURATION, 0);
            }
            case EPIC -> {
                applyEffect(player, class_1294.field_5913, PERM_DURATION, 0);
                applyEffect(player, class_1294.field_5917, PERM_DURATION, 0);
            }
            case OMEGA -> {
                applyEffect(player, class_1294.field_5910, PERM_DURATION, 0);
                applyEffect(player, class_1294.field_5904, PERM_DURATION, 0);
            }
            case LEGENDARY -> {
                applyEffect(player, class_1294.field_5914, PERM_DURATION, 2);
                applyEffect(player, class_1294.field_5924, PERM_DURATION, 1);
            }
            case INFERNAL -> {
                applyEffect(player, class_1294.field_5918, PERM_DURATION, 0);
                applyEffect(player, class_1294.field_5910, PERM_DURATION, 1);
            }
            case MYTHIC -> {
                applyEffect(player, class_1294.field_5907, PERM_DURATION, 2);
                applyEffect(player, class_1294.field_5910, PERM_DURATION, 1);
            }
            case VOID -> {
                applyEffect(player, class_1294.field_5925, PERM_DURATION, 0);
                applyEffect(player, class_1294.field_5905, PERM_DURATION, 0);
            }
            case ARCANE -> {
                applyEffect(player, class_1294.field_5914, PERM_DURATION, 2);
                applyEffect(player, class_1294.field_5904, PERM_DURATION, 1);
                applyEffect(player, class_1294.field_5913, PERM_DURATION, 0);
                applyEffect(player, class_1294.field_5910, PERM_DURATION, 0);
            }
            case STORM -> {
                applyEffect(player, class_1294.field_5904, PERM_DURATION, 2);
                applyEffect(player, class_1294.field_5913, PERM_DURATION, 1);
                applyEffect(player, class_1294.field_5917, PERM_DURATION, 1);
            }
            case DIVINE -> {
                applyEffect(player, class_1294.field_5914, PERM_DURATION, 3);
                applyEffect(player, class_1294.field_5924, PERM_DURATION, 2);
                applyEffect(player, class_1294.field_5898, PERM_DURATION, 1);
            }
            case CELESTIAL -> {
                applyEffect(player, class_1294.field_5914, PERM_DURATION, 4);
                applyEffect(player, class_1294.field_5904, PERM_DURATION, 2);
                applyEffect(player, class_1294.field_5910, PERM_DURATION, 2);
                applyEffect(player, class_1294.field_5907, PERM_DURATION, 1);
                applyEffect(player, class_1294.field_5924, PERM_DURATION, 2);
            }
            case ETERNAL -> {
                applyEffect(player, class_1294.field_5914, PERM_DURATION, 6);
                applyEffect(player, class_1294.field_5904, PERM_DURATION, 2);
                applyEffect(player, class_1294.field_5910, PERM_DURATION, 3);
                applyEffect(player, class_1294.field_5907, PERM_DURATION, 2);
                applyEffect(player, class_1294.field_5924, PERM_DURATION, 3);
                applyEffect(player, class_1294.field_5898, PERM_DURATION, 2);
            }
            case GODLY -> {
                applyEffect(player, class_1294.field_5914, PERM_DURATION, 9);
                applyEffect(player, class_1294.field_5904, PERM_DURATION, 3);
                applyEffect(player, class_1294.field_5910, PERM_DURATION, 4);
                applyEffect(player, class_1294.field_5907, PERM_DURATION, 3);
                applyEffect(player, class_1294.field_5924, PERM_DURATION, 4);
                applyEffect(player, class_1294.field_5898, PERM_DURATION, 3);
                applyEffect(player, class_1294.field_5918, PERM_DURATION, 0);
            }
            // RARE lands here and gets no effects, though getParticleCount still gives it 8 ring
            // particles.
            default -> {}
        }
    }

    /**
     * Mirrors applyPassiveEffects case by case, passing each effect of the given aura to
     * method_6016. It must receive the aura that was actually applied, which is why AuraManager
     * calls it before overwriting equippedAura. Effects are cleared by field rather than by which
     * aura granted them; for example, field_5904 appears in both UNCOMMON and GODLY.
     */
    public static void removeEffects(class_3222 player, AuraType aura) {
        switch (aura) {
            case COMMON -> { player.method_6016(class_1294.field_5917); }
            case UNCOMMON -> { player.method_6016(class_1294.field_5904); }
            case EPIC -> {
                player.method_6016(class_1294.field_5913);
                player.method_6016(class_1294.field_5917);
            }
            case OMEGA -> {
                player.method_6016(class_1294.field_5910);
                player.method_6016(class_1294.field_5904);
            }
            case LEGENDARY -> {
                player.method_6016(class_1294.field_5914);
                player.method_6016(class_1294.field_5924);
            }
            case INFERNAL -> {
                player.method_6016(class_1294.field_5918);
                player.method_6016(class_1294.field_5910);
            }
            case MYTHIC -> {
                player.method_6016(class_1294.field_5907);
                player.method_6016(class_1294.field_5910);
            }
            case VOID -> {
                player.method_6016(class_1294.field_5925);
                player.method_6016(class_1294.field_5905);
            }
            case ARCANE -> {
                player.method_6016(class_1294.field_5914);
                player.method_6016(class_1294.field_5904);
                player.method_6016(class_1294.field_5913);
                player.method_6016(class_1294.field_5910);
            }
            case STORM -> {
                player.method_6016(class_1294.field_5904);
                player.method_6016(class_1294.field_5913);
                player.method_6016(class_1294.field_5917);
            }
            case DIVINE -> {
                player.method_6016(class_1294.field_5914);
                player.method_6016(class_1294.field_5924);
                player.method_6016(class_1294.field_5898);
            }
            case CELESTIAL -> {
                player.method_6016(class_1294.field_5914);
                player.method_6016(class_1294.field_5904);
                player.method_6016(class_1294.field_5910);
                player.method_6016(class_1294.field_5907);
                player.method_6016(class_1294.field_5924);
            }
            case ETERNAL -> {
                player.method_6016(class_1294.field_5914);
                player.method_6016(class_1294.field_5904);
                player.method_6016(class_1294.field_5910);
                player.method_6016(class_1294.field_5907);
                player.method_6016(class_1294.field_5924);
                player.method_6016(class_1294.field_5898);
            }
            case GODLY -> {
                player.method_6016(class_1294.field_5914);
                player.method_6016(class_1294.field_5904);
                player.method_6016(class_1294.field_5910);
                player.method_6016(class_1294.field_5907);
                player.method_6016(class_1294.field_5924);
                player.method_6016(class_1294.field_5898);
                player.method_6016(class_1294.field_5918);
            }
            // RARE lands here, matching its empty case in applyPassiveEffects.
            default -> {}
        }
    }

    // ── Name tag ─────────────────────────────────────────────────────────────

    public static void updateNameTag(class_3222 player, AuraType aura) {
        // Built from the aura's color, displayName and chance; for example, COMMON gives its color
        // followed by "✦ Common §7[1 in 2]". The preformatted nameTag field on AuraType is not
        // read here.
        String tag = aura.color.toString() + "✦ " + aura.displayName + " §7[1 in " + aura.chance + "]";
        // method_5665 and method_5880 act as a pair here; removeAura resets them with null and
        // false.
        player.method_5665(class_2561.method_43470(tag));
        player.method_5880(true);
    }

    // ── Per-tick ──────────────────────────────────────────────────────────────

    public static void tickPlayer(class_3222 player, AuraPlayerData data) {
        // Incremented before the checks, so after equipAura resets it to 0, the first particles
        // appear on the 4th call and the first effect refresh on the 100th.
        data.particleTick++;
        class_3218 world = player.method_51469();
        AuraType aura = data.equippedAura;

        // Spawn particles every 4 ticks
        if (data.particleTick % 4 == 0) {
            spawnAuraParticles(world, player, aura);
        }

        // Re-apply passive effects every 5 seconds (100 ticks)
        if (data.particleTick % 100 == 0) {
            // Effects were already applied on equip, so this only refreshes them, once every 100
            // calls.
            applyPassiveEffects(player, aura);
        }

        // Reset tick counter to avoid overflow
        if (data.particleTick > 100_000) data.particleTick = 0;
    }

    /**
     * Draws the particle pattern at the player's position in three parts: an orbiting ring of
     * getParticleCount points, three randomly scattered particles, and extras that only CELESTIAL
     * and MYTHIC add.
     */
    private static void spawnAuraParticles(class_3218 world, class_3222 player, AuraType aura) {
        double x = player.method_23317();
        double y = player.method_23318();
        double z = player.method_23321();
        // Scales the enum's particleSpread down to a ring radius; for example, COMMON gives 3.0 ×
        // 0.15 = 0.45 and GODLY gives 13.0 × 0.15 = 1.95.
        float spread = aura.particleSpread * 0.15f;

        // Orbiting particles
        int count = getParticleCount(aura);
        for (int i = 0; i < count; i++) {
            // Points are spaced evenly around the circle (COMMON has 6 points, 60° apart). The
            // whole ring turns by 0.05 radians per unit of world.method_8510(), so successive
            // calls show it rotating.
            double angle = (2 * Math.PI * i / count) + (world.method_8510() * 0.05);
            double px = x + Math.cos(angle) * spread;
            double pz = z + Math.sin(angle) * spread;
            // Height bobs between y + 0.2 and y + 0.8. Using angle * 2 puts two crests on the
            // ring, and the 0.03 factor shifts the wave at a different rate than the rotation.
            double py = y + 0.5 + Math.sin(angle * 2 + world.method_8510() * 0.03) * 0.3;

            world.method_14199(aura.primaryParticle, px, py, pz, 1, 0, 0, 0, 0);
        }

        // Ambient scattered particles
        for (int i = 0; i < 3; i++) {
            // Offsets fall in [-spread, spread) on x and z and in [0, 2) above y, so ambient
            // particles fill a box around the ring rather than sitting on it.
            double ox = (RANDOM.nextDouble() - 0.5) * spread * 2;
            double oz = (RANDOM.nextDouble() - 0.5) * spread * 2;
            world.method_14199(aura.secondaryParticle, x + ox, y + RANDOM.nextDouble() * 2, z + oz, 1, 0, 0.05, 0, 0.05);
        }

        // Special per-aura extras
        if (aura == AuraType.CELESTIAL) {
            // Extra counter-rotating ring at the feet
            int extraCount = 8;
            for (int i = 0; i < extraCount; i++) {
                // Subtracts the time term where the main ring adds it, so this ring turns the
                // opposite way and faster (0.08 against 0.05), at a fixed radius of 0.6 near the
                // feet.
                double angle = (2 * Math.PI * i / extraCount) - (world.method_8510() * 0.08);
                world.method_14199(class_2398.field_11207,
                    x + Math.cos(angle) * 0.6, y + 0.1, z + Math.sin(angle) * 0.6, 1, 0, 0, 0, 0.01);
            }
        }

        // This method only runs when particleTick is a multiple of 4, so the burst fires only when
        // that and world.method_8510() being a multiple of 20 hold on the same call.
        if (aura == AuraType.MYTHIC && world.method_8510() % 20 == 0) {
            for (int i = 0; i < 5; i++) {
                // Places five particles within ±0.5 on x and z and in [0, 1) above y.
                double ox = (RANDOM.nextDouble() - 0.5);
                double oz = (RANDOM.nextDouble() - 0.5);
                world.method_14199(class_2398.field_23114, x + ox, y + RANDOM.nextDouble(), z + oz, 1, 0, 0.1, 0, 0.05);
            }
        }
    }

    /**
     * A switch expression over the enum with no default, so adding an AuraType constant without a
     * case here fails to compile. Counts rise with rarity from 6 to 24 and set both the ring size
     * and the angular spacing in spawnAuraParticles.
     */
    private static int getParticleCount(AuraType aura) {
        return switch (aura) {
            case COMMON -> 6;
            case UNCOMMON -> 7;
            case RARE -> 8;
            case EPIC -> 9;
            case OMEGA -> 10;
            case LEGENDARY -> 12;
            case INFERNAL -> 13;
            case MYTHIC -> 14;
            case VOID -> 15;
            case ARCANE -> 16;
            case STORM -> 17;
            case DIVINE -> 18;
            case CELESTIAL -> 20;
            case ETERNAL -> 22;
            case GODLY -> 24;
        };
    }

    // ── Helper ────────────────────────────────────────────────────────────────

    private static void applyEffect(class_3222 player, class_1291 effect, int duration, int amplifier) {
        // Wraps the effect in a new class_1293 with the given duration and amplifier and the fixed
        // flags false, false, true, then passes it to method_6092. Every passive effect goes
        // through here, so the flags stay uniform.
        player.method_6092(new class_1293(effect, duration, amplifier, false, false, true));
    }
}
