/*
 * Carries out the two action slots, C and V, for whichever aura a player has equipped. Each entry
 * point reads the world tick and switches on the aura to a per-aura handler. Every handler first
 * checks and sets its own cooldown key in AuraPlayerData, then works on the world and sends the
 * player a chat message. Meteor Shower, Starfall and Blink's slow zone spread their work over
 * time. They do this with short-lived daemon threads that sleep and then queue each step on the
 * world's server executor, so the effects themselves run there.
 */
package com.soltanex.ability;

import com.soltanex.aura.AuraPlayerData;
import com.soltanex.aura.AuraType;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_7923;

/**
 * Stateless holder of static handlers; the only shared state is the RANDOM generator, which the
 * delayed tasks read from the server executor and the immediate handlers read from their caller's
 * thread.
 */
public class AbilityHandler {

    /**
     * One shared generator serves particle scatter, buff choice and strike offsets for all auras.
     */
    private static final Random RANDOM = new Random();

    // ─── useC ────────────────────────────────────────────────────────────────

    public static void useAbilityC(class_3222 player, AuraPlayerData data,
                                    float pitch, float yaw) {
        // A null equippedAura makes the switch throw NullPointerException; it does not reach the
        // default branch.
        AuraType aura = data.equippedAura;
        // The tick is taken once and handed to the handler, so the cooldown check and the new
        // cooldown stamp use the same time.
        long tick = player.method_51469().method_8510();
        // Only six aura values have C abilities; the pitch and yaw from the caller are forwarded
        // only to the handlers whose signatures accept them.
        switch (aura) {
            case RARE       -> abilityRareC(player, data, tick);
            case OMEGA      -> abilityOmegaC(player, data, tick);
            case LEGENDARY  -> abilityLegendaryC(player, data, tick, pitch, yaw);
            case MYTHIC     -> abilityMythicC(player, data, tick);
            case ARCANE     -> abilityArcaneC(player, data, tick, pitch, yaw);
            case CELESTIAL  -> abilityCelestialC(player, data, tick, pitch, yaw);
            // Any other aura value just gets the gray notice, and no cooldown is touched.
            default ->
                player.method_43496(class_2561.method_43470("This aura has no C ability.")
                    .method_27692(class_124.field_1080));
        }
    }

    // ─── useV ────────────────────────────────────────────────────────────────

    public static void useAbilityV(class_3222 player, AuraPlayerData data,
                                    float pitch, float yaw) {
        AuraType aura = data.equippedAura;
        // Same dispatch as useAbilityC, but with the V handlers and their own cooldown keys, so
        // one slot's cooldown never blocks the other.
        long tick = player.method_51469().method_8510();
        switch (aura) {
            case RARE       -> abilityRareV(player, data, tick);
            case OMEGA      -> abilityOmegaV(player, data, tick);
            case LEGENDARY  -> abilityLegendaryV(player, data, tick);
            case MYTHIC     -> abilityMythicV(player, data, tick, pitch, yaw);
            case ARCANE     -> abilityArcaneV(player, data, tick);
            case CELESTIAL  -> abilityCelestialV(player, data, tick, pitch, yaw);
            default ->
                player.method_43496(class_2561.method_43470("This aura has no V ability.")
                    .method_27692(class_124.field_1080));
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // RARE
    // ══════════════════════════════════════════════════════════════════════════

    /** Rare C – Shockwave Blast: radial knockback AoE */
    private static void abilityRareC(class_3222 player, AuraPlayerData data, long tick) {
        // Cooldown gate shared by every handler: on cooldown it reports and returns before any
        // world change or new cooldown is set.
        if (data.isOnCooldown("rare_c", tick)) {
            // The remaining value is divided by 20 with integer division, so 250 remaining becomes
            // "12s" and anything under 20 shows "0s".
            long rem = data.getRemainingCooldown("rare_c", tick) / 20L;
            player.method_43496(class_2561.method_43470("§cShockwave Blast on cooldown! §7" + rem + "s remaining")
                .method_27692(class_124.field_1061));
            return;
        }
        // The cooldown is stamped before the effect runs, so it applies even when nothing is in
        // range.
        data.setCooldown("rare_c", tick, 12);

        class_3218 world = player.method_51469();
        // The knockback origin sits half a block above the player's feet.
        class_243 center = player.method_19538().method_1031(0, 0.5, 0);
        // Candidates are entities other than the player inside the player's bounding box grown by
        // 5 in every direction, so this is a box, not a sphere.
        List<class_1297> nearby = world.method_8335(
            player, player.method_5829().method_1014(5.0));

        for (class_1297 entity : nearby) {
            // Only living entities are pushed and hurt; items and other entities in the box are
            // skipped.
            if (entity instanceof class_1309 living) {
                // Direction points away from the origin. An entity 3 east and level with the feet
                // gives (3, -0.5, 0), normalized to about (0.986, -0.164, 0).
                class_243 dir = entity.method_19538().method_1020(center).method_1029();
                // Horizontal push is the direction scaled by 2.5, giving about 2.47 east in that
                // example, while vertical speed is fixed at 0.8 whatever the height difference.
                entity.method_18800(dir.field_1352 * 2.5, 0.8, dir.field_1350 * 2.5);
                // This flag is set right after each velocity change, both here and in Immobilize.
                entity.field_6037 = true;
                // Damage of 8 is attributed to the casting player.
                living.method_5643(world.method_48963().method_48802(player), 8.0f);
            }
        }

        // Ring particle burst
        for (int i = 0; i < 36; i++) {
            // 36 steps of 10 degrees close the full circle, and 10 radii from 0.5 to 5.0 fill it,
            // giving 360 particles at the origin's height.
            double angle = Math.toRadians(i * 10);
            // A step of 0.5 is exact in binary, so r reaches 5.0 exactly and the outer ring
            // matches the 5-block reach.
            for (double r = 0.5; r <= 5.0; r += 0.5) {
                world.method_14199(class_2398.field_11227,
                    center.field_1352 + Math.cos(angle) * r, center.field_1351, center.field_1350 + Math.sin(angle) * r,
                    1, 0, 0, 0, 0);
            }
        }
        player.method_43496(class_2561.method_43470("§9⚡ Shockwave Blast!").method_27692(class_124.field_1078));
    }

    /** Rare V – Ore Finder: highlight/mine nearby ores */
    private static void abilityRareV(class_3222 player, AuraPlayerData data, long tick) {
        if (data.isOnCooldown("rare_v", tick)) {
            long rem = data.getRemainingCooldown("rare_v", tick) / 20L;
            player.method_43496(class_2561.method_43470("§cOre Finder on cooldown! §7" + rem + "s remaining"));
            return;
        }
        // Ore Finder has a longer cooldown argument than Shockwave (30 against 12).
        data.setCooldown("rare_v", tick, 30);

        class_3218 world = player.method_51469();
        // Scanning centers on the player's block position.
        class_2338 center = player.method_24515();
        // Matching uses registry id strings. The set holds 17 distinct ids, stone and deepslate
        // variants of eight ores plus ancient debris, and Set.of would throw on a duplicate entry.
        Set<String> oreBlocks = Set.of(
            "minecraft:coal_ore", "minecraft:iron_ore", "minecraft:gold_ore",
            "minecraft:diamond_ore", "minecraft:emerald_ore", "minecraft:lapis_ore",
            "minecraft:redstone_ore", "minecraft:copper_ore",
            "minecraft:deepslate_coal_ore", "minecraft:deepslate_iron_ore",
            "minecraft:deepslate_gold_ore", "minecraft:deepslate_diamond_ore",
            "minecraft:deepslate_emerald_ore", "minecraft:deepslate_lapis_ore",
            "minecraft:deepslate_redstone_ore", "minecraft:deepslate_copper_ore",
            "minecraft:ancient_debris"
        );

        // A radius of 4 scans a 9×9×9 cube, which is 729 positions, including the player's own
        // block and those below the feet.
        int radius = 4;
        int mined = 0;
        for (int x = -radius; x <= radius; x++)
        for (int y = -radius; y <= radius; y++)
        for (int z = -radius; z <= radius; z++) {
            class_2338 pos = center.method_10069(x, y, z);
            class_2680 state = world.method_8320(pos);
            // Registry id, e.g. "minecraft:coal_ore"
            String id = class_7923.field_41175.method_10221(state.method_26204()).toString();
            // For each matching position it sends a five-particle puff, runs the block's own
            // callback with the player, then removes the block through the world with the player
            // passed in.
            if (oreBlocks.contains(id)) {
                world.method_14199(class_2398.field_11207,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                    5, 0.2, 0.2, 0.2, 0.05);
                state.method_26204().method_9576(world, pos, state, player);
                world.method_8651(pos, true, player);
                // The count includes only positions whose id matched; an empty area reports 0 but
                // still uses the cooldown.
                mined++;
            }
        }
        player.method_43496(class_2561.method_43470("§9🔍 Ore Finder: mined " + mined + " ore blocks!")
            .method_27692(class_124.field_1078));
    }

    // ══════════════════════════════════════════════════════════════════════════
    // OMEGA
    // ══════════════════════════════════════════════════════════════════════════

    /** Omega C – Void Pulse: damage + status effect on nearby entities */
    private static void abilityOmegaC(class_3222 player, AuraPlayerData data, long tick) {
        if (data.isOnCooldown("omega_c", tick)) {
            // Unlike most handlers, Omega's cooldown messages do not show the remaining time.
            player.method_43496(class_2561.method_43470("§cAbility on cooldown!")); return;
        }
        data.setCooldown("omega_c", tick, 20);
        class_3218 world = player.method_51469();
        class_243 pos = player.method_19538().method_1031(0, 1, 0);

        // Void Pulse reaches a box grown by 6 around the player, wider than Shockwave's 5.
        List<class_1297> entities = world.method_8335(player, player.method_5829().method_1014(6.0));
        for (class_1297 e : entities) {
            if (e instanceof class_1309 living) {
                // Each living entity takes 12 damage from the player and then gets a status effect
                // with duration 60 and amplifier 0.
                living.method_5643(world.method_48963().method_48802(player), 12.0f);
                living.method_6092(new class_1293(class_1294.field_5919, 60, 0));
            }
        }
        for (int i = 0; i < 50; i++) {
            // Angle and radius are both drawn uniformly, so the 50 particles cluster toward the
            // center rather than spreading evenly over the disc.
            double angle = RANDOM.nextDouble() * Math.PI * 2;
            double r = RANDOM.nextDouble() * 6;
            world.method_14199(class_2398.field_11214,
                pos.field_1352 + Math.cos(angle) * r, pos.field_1351, pos.field_1350 + Math.sin(angle) * r,
                1, 0, 0.2, 0, 0.1);
        }
        player.method_43496(class_2561.method_43470("§5🌀 Void Pulse!").method_27692(class_124.field_1064));
    }

    /** Omega V – Phase Shift: teleport 8 blocks forward + status effect */
    private static void abilityOmegaV(class_3222 player, AuraPlayerData data, long tick) {
        if (data.isOnCooldown("omega_v", tick)) {
            player.method_43496(class_2561.method_43470("§cAbility on cooldown!")); return;
        }
        data.setCooldown("omega_v", tick, 35);
        // The look direction is normalized and scaled to exactly 8, so looking straight down moves
        // the player 8 blocks down.
        class_243 look = player.method_5828(1f).method_1029().method_1021(8);
        // The destination is the current position plus that offset, with no collision or ground
        // check, and the empty set and the player's own yaw and pitch are passed through
        // unchanged.
        player.method_48105(player.method_51469(),
            player.method_23317() + look.field_1352, player.method_23318() + look.field_1351, player.method_23321() + look.field_1350,
            Set.of(), player.method_36454(), player.method_36455());
        // The player gets the effect only after the move, with duration 60 and amplifier 0.
        player.method_6092(new class_1293(class_1294.field_5905, 60, 0));
        player.method_43496(class_2561.method_43470("§5👁 Phase Shift!").method_27692(class_124.field_1064));
    }

    // ══════════════════════════════════════════════════════════════════════════
    // LEGENDARY
    // ══════════════════════════════════════════════════════════════════════════

    /** Legendary C – Sky Laser: laser beam from sky to ground at cursor */
    private static void abilityLegendaryC(class_3222 player, AuraPlayerData data, long tick,
                                           float pitch, float yaw) {
        if (data.isOnCooldown("leg_c", tick)) {
            long rem = data.getRemainingCooldown("leg_c", tick) / 20L;
            player.method_43496(class_2561.method_43470("§cSky Laser on cooldown! §7" + rem + "s remaining"));
            return;
        }
        data.setCooldown("leg_c", tick, 40);

        class_3218 world = player.method_51469();
        // Ray start comes from the player's method_5836 position, and the look vector is scaled to
        // a 20-block reach.
        class_243 startPos = player.method_5836(1f);
        class_243 lookVec = player.method_5828(1f).method_1029().method_1021(20);
        class_243 endPos = startPos.method_1019(lookVec);

        // A single ray from start to end, with the player passed as the ray's entity, decides
        // where the laser lands.
        class_239 hit = world.method_17742(new class_3959(
            startPos, endPos, class_3959.class_3960.field_17559,
            class_3959.class_242.field_1348, player));

        class_2338 targetPos;
        // When the ray hits a block, that block's position is the target; otherwise the end point
        // is floored to a block position, 20 blocks out in the air.
        if (hit.method_17783() == class_239.class_240.field_1332) {
            targetPos = ((class_3965) hit).method_17777();
        } else {
            targetPos = class_2338.method_49638(endPos);
        }

        // Beam particles from sky to target
        int skyY = targetPos.method_10264() + 80;
        // dy runs from 0 to 80 inclusive, so 81 puffs fall from 80 blocks above the target down to
        // the target's own height.
        for (int dy = 0; dy <= 80; dy++) {
            world.method_14199(class_2398.field_11207,
                targetPos.method_10263() + 0.5, skyY - dy, targetPos.method_10260() + 0.5,
                3, 0.2, 0.0, 0.2, 0.05);
        }

        // Explosion at target
        world.method_8537(player,
            targetPos.method_10263() + 0.5, targetPos.method_10264() + 0.5, targetPos.method_10260() + 0.5,
            4.0f, false, class_1937.class_7867.field_40888);

        // After the explosion, living entities in the target block's box grown by 5 take 20 damage
        // and get two effects of duration 300, the second with amplifier 1.
        List<class_1297> affected = world.method_8335(
            player, new class_238(targetPos).method_1014(5.0));
        for (class_1297 e : affected) {
            if (e instanceof class_1309 living) {
                living.method_5643(world.method_48963().method_48802(player), 20.0f);
                living.method_6092(new class_1293(class_1294.field_5912, 300, 0));
                living.method_6092(new class_1293(class_1294.field_5909, 300, 1));
            }
        }
        player.method_43496(class_2561.method_43470("§6☀ Sky Laser!").method_27692(class_124.field_1065));
    }

    /** Legendary V – Random Buff: give self a random beneficial effect */
    private static void abilityLegendaryV(class_3222 player, AuraPlayerData data, long tick) {
        if (data.isOnCooldown("leg_v", tick)) {
            long rem = data.getRemainingCooldown("leg_v", tick) / 20L;
            player.method_43496(class_2561.method_43470("§cRandom Buff on cooldown! §7" + rem + "s remaining"));
            return;
        }
        data.setCooldown("leg_v", tick, 60);

        // The pool has 11 effects, each picked with equal chance by the index below.
        class_1291[] buffs = {
            class_1294.field_5910, class_1294.field_5904, class_1294.field_5913,
            class_1294.field_5907, class_1294.field_5918, class_1294.field_5924,
            class_1294.field_5898, class_1294.field_5917, class_1294.field_5926,
            class_1294.field_5925, class_1294.field_5923
        };
        class_1291 chosen = buffs[RANDOM.nextInt(buffs.length)];
        // nextInt(3) yields 0, 1 or 2, which the message shows as I, II or III, since amplifier 0
        // is the first level.
        int level = RANDOM.nextInt(3); // I, II, or III
        // The chosen effect lasts 600 whatever level is rolled.
        player.method_6092(new class_1293(chosen, 600, level));
        // The display name is resolved from the effect's own text, so the message follows its
        // translation.
        String buffName = chosen.method_5560().getString();
        String levelStr = level == 0 ? "I" : level == 1 ? "II" : "III";
        player.method_43496(class_2561.method_43470("§6🎲 Random Buff: " + buffName + " " + levelStr + "!")
            .method_27692(class_124.field_1065));
    }

    // ══════════════════════════════════════════════════════════════════════════
    // MYTHIC
    // ══════════════════════════════════════════════════════════════════════════

    /** Mythic C – Immobilize: root entities in an area around the player */
    private static void abilityMythicC(class_3222 player, AuraPlayerData data, long tick) {
        if (data.isOnCooldown("myth_c", tick)) {
            long rem = data.getRemainingCooldown("myth_c", tick) / 20L;
            player.method_43496(class_2561.method_43470("§cImmobilize on cooldown! §7" + rem + "s remaining"));
            return;
        }
        data.setCooldown("myth_c", tick, 25);

        class_3218 world = player.method_51469();
        // Immobilize reaches only a box grown by 3 around the player.
        List<class_1297> nearby = world.method_8335(
            player, player.method_5829().method_1014(3.0));
        for (class_1297 e : nearby) {
            if (e instanceof class_1309 living) {
                // Each living entity gets two effects of duration 120, with amplifiers 6 and -10.
                living.method_6092(new class_1293(class_1294.field_5909, 120, 6));
                living.method_6092(new class_1293(class_1294.field_5913, 120, -10));
                // Velocity is zeroed after the effects are applied, stopping any current motion.
                living.method_18800(0, 0, 0);
                living.field_6037 = true;
            }
        }
        class_243 pos = player.method_19538().method_1031(0, 1, 0);
        // 60 particles are scattered within radius 3 of a point one block above the feet, each
        // lifted by a random 0 to 1.
        for (int i = 0; i < 60; i++) {
            double angle = RANDOM.nextDouble() * Math.PI * 2;
            double r = RANDOM.nextDouble() * 3;
            world.method_14199(class_2398.field_23114,
                pos.field_1352 + Math.cos(angle) * r, pos.field_1351 + RANDOM.nextDouble(), pos.field_1350 + Math.sin(angle) * r,
                1, 0, 0.05, 0, 0.03);
        }
        player.method_43496(class_2561.method_43470("§4⛓ Immobilize!").method_27692(class_124.field_1079));
    }

    /** Mythic V – Meteor Shower: area bombardment */
    private static void abilityMythicV(class_3222 player, AuraPlayerData data, long tick,
                                        float pitch, float yaw) {
        if (data.isOnCooldown("myth_v", tick)) {
            long rem = data.getRemainingCooldown("myth_v", tick) / 20L;
            player.method_43496(class_2561.method_43470("§cMeteor Shower on cooldown! §7" + rem + "s remaining"));
            return;
        }
        data.setCooldown("myth_v", tick, 40);

        class_3218 world = player.method_51469();
        // Aiming uses the same 20-block ray as Sky Laser, but takes the hit position itself rather
        // than the hit block.
        class_243 startPos = player.method_5836(1f);
        class_243 lookVec = player.method_5828(1f).method_1029().method_1021(20);
        class_243 targetVec = world.method_17742(new class_3959(
            startPos, startPos.method_1019(lookVec), class_3959.class_3960.field_17559,
            class_3959.class_242.field_1348, player)).method_17784();
        // The center is that position floored to a block, and all seven meteors are placed around
        // it.
        class_2338 centerPos = class_2338.method_49638(targetVec);

        // The message is sent at once, before any meteor lands.
        player.method_43496(class_2561.method_43470("§4☄ Meteor Shower!").method_27692(class_124.field_1079));

        // Spawn meteors over time: each one waits on its own thread, then runs on the server thread
        for (int m = 0; m < 7; m++) {
            // The loop index is copied into an effectively final local so each lambda keeps its
            // own delay.
            int meteorIndex = m;
            // Meteor m waits m × 500 ms, so the seven land from 0 to 3000 ms after the cast, all
            // on the server executor.
            Thread meteorThread = new Thread(() -> {
                // An interrupted meteor restores the interrupt flag and is dropped without
                // touching the world.
                try { Thread.sleep(meteorIndex * 500L); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
                world.method_8503().execute(() -> {
                    // Each queued meteor checks world.method_8503().method_3806() and does nothing
                    // when it returns false.
                    if (!world.method_8503().method_3806()) return;
                    // nextInt(5) − 2 gives whole offsets from −2 to 2, so meteors land in a 5×5
                    // block square around the center at the center's height.
                    int ox = RANDOM.nextInt(5) - 2;
                    int oz = RANDOM.nextInt(5) - 2;
                    class_2338 target = centerPos.method_10069(ox, 0, oz);
                    // A two-particle trail is drawn at 30 heights, from 30 blocks above the target
                    // down to 1 above it.
                    for (int dy = 0; dy < 30; dy++) {
                        world.method_14199(class_2398.field_11240,
                            target.method_10263() + 0.5, target.method_10264() + 30 - dy, target.method_10260() + 0.5,
                            3, 0.2, 0, 0.2, 0.1);
                        world.method_14199(class_2398.field_11239,
                            target.method_10263() + 0.5, target.method_10264() + 30 - dy, target.method_10260() + 0.5,
                            1, 0.1, 0, 0.1, 0.05);
                    }
                    // Each meteor explosion has power 1.5 and uses field_40891, a different
                    // interaction mode from Sky Laser and Starfall.
                    world.method_8537(player,
                        target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5,
                        1.5f, false, class_1937.class_7867.field_40891);
                    // Living entities within the target block's box grown by 2 take 8 damage from
                    // the player, so overlapping meteors can hit the same entity more than once.
                    List<class_1297> hit = world.method_8335(
                        player, new class_238(target).method_1014(2.0));
                    for (class_1297 e : hit) {
                        if (e instanceof class_1309 living)
                            living.method_5643(world.method_48963().method_48802(player), 8.0f);
                    }
                });
            });
            // Daemon threads do not keep the JVM running while they sleep.
            meteorThread.setDaemon(true);
            meteorThread.start();
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // ARCANE
    // ══════════════════════════════════════════════════════════════════════════

    /** Arcane C – Blink: teleport forward 5 blocks + spawn slow zone at origin */
    private static void abilityArcaneC(class_3222 player, AuraPlayerData data, long tick,
                                        float pitch, float yaw) {
        if (data.isOnCooldown("arc_c", tick)) {
            long rem = data.getRemainingCooldown("arc_c", tick) / 20L;
            player.method_43496(class_2561.method_43470("§dBlink on cooldown! §7" + rem + "s remaining"));
            return;
        }
        data.setCooldown("arc_c", tick, 16);

        class_3218 world = player.method_51469();
        // The origin is captured before the teleport so the slow zone and particles stay at the
        // departure point; reading it afterwards would place them at the destination.
        class_243 origin = player.method_19538();
        // Blink covers a fixed 5 blocks along the full look vector, vertical included, with no
        // collision check.
        class_243 look = player.method_5828(1f).method_1029().method_1021(5);
        class_243 dest = origin.method_1019(look);

        player.method_48105(world, dest.field_1352, dest.field_1351, dest.field_1350,
            Set.of(), player.method_36454(), player.method_36455());

        // Slow zone at origin
        spawnSlowZone(world, player, origin);

        // 30 particles are scattered within half a block horizontally and up to one block above
        // the origin.
        for (int i = 0; i < 30; i++) {
            world.method_14199(class_2398.field_11214,
                origin.field_1352 + (RANDOM.nextDouble() - 0.5), origin.field_1351 + RANDOM.nextDouble(), origin.field_1350 + (RANDOM.nextDouble() - 0.5),
                1, 0, 0, 0, 0.1);
        }
        player.method_43496(class_2561.method_43470("§d✦ Arcane Blink!").method_27692(class_124.field_1076));
    }

    /**
     * Runs a 5000 ms zone at a fixed point, queuing one server task about every 100 ms until
     * wall-clock time runs out.
     */
    private static void spawnSlowZone(class_3218 world, class_3222 caster, class_243 origin) {
        Thread zoneThread = new Thread(() -> {
            // Timing uses wall-clock milliseconds, not world ticks, so the zone keeps going while
            // the world is paused or slowed.
            long endTime = System.currentTimeMillis() + 5000;
            // With 100 ms sleeps the loop queues roughly 50 tasks, more if the clock allows
            // another pass before the deadline.
            while (System.currentTimeMillis() < endTime) {
                world.method_8503().execute(() -> {
                    // The same check as the meteor tasks guards each pulse before it touches the
                    // world.
                    if (!world.method_8503().method_3806()) return;
                    // Eight particles are placed at random angles on a circle of radius 1.5 just
                    // above the origin's height.
                    for (int i = 0; i < 8; i++) {
                        double angle = RANDOM.nextDouble() * Math.PI * 2;
                        world.method_14199(class_2398.field_11216,
                            origin.field_1352 + Math.cos(angle) * 1.5, origin.field_1351 + 0.1, origin.field_1350 + Math.sin(angle) * 1.5,
                            1, 0, 0, 0, 0.02);
                    }
                    // The box grows the origin block by 1.5 and excludes the caster, so Blink
                    // never slows the player who cast it.
                    List<class_1297> nearby = world.method_8335(
                        caster, new class_238(class_2338.method_49638(origin)).method_1014(1.5));
                    for (class_1297 e : nearby) {
                        if (e instanceof class_1309 living)
                            living.method_6092(new class_1293(class_1294.field_5909, 20, 2));
                    }
                });
                // An interrupt ends the loop early, and pulses already queued still run.
                try { Thread.sleep(100); } catch (InterruptedException ex) { break; }
            }
        });
        zoneThread.setDaemon(true);
        zoneThread.start();
    }

    /** Arcane V – Arcane Burst: magic explosion with ring */
    private static void abilityArcaneV(class_3222 player, AuraPlayerData data, long tick) {
        if (data.isOnCooldown("arc_v", tick)) {
            long rem = data.getRemainingCooldown("arc_v", tick) / 20L;
            player.method_43496(class_2561.method_43470("§dArcane Burst on cooldown! §7" + rem + "s remaining"));
            return;
        }
        data.setCooldown("arc_v", tick, 50);

        class_3218 world = player.method_51469();
        class_243 pos = player.method_19538();
        // Arcane Burst reaches a box grown by 3.5 around the player.
        List<class_1297> nearby = world.method_8335(
            player, player.method_5829().method_1014(3.5));
        for (class_1297 e : nearby) {
            if (e instanceof class_1309 living)
                living.method_5643(world.method_48963().method_48831(), 12.0f);
        }
        // 72 steps of 5 degrees make a full circle, and radii 0.5 to 3.5 give 7 rings, for 504
        // particles one block above the feet.
        for (int i = 0; i < 72; i++) {
            double angle = Math.toRadians(i * 5);
            for (double r = 0.5; r <= 3.5; r += 0.5) {
                world.method_14199(class_2398.field_11216,
                    pos.field_1352 + Math.cos(angle) * r, pos.field_1351 + 1, pos.field_1350 + Math.sin(angle) * r,
                    1, 0, 0, 0, 0.05);
            }
        }
        player.method_43496(class_2561.method_43470("§d💫 Arcane Burst!").method_27692(class_124.field_1076));
    }

    // ══════════════════════════════════════════════════════════════════════════
    // CELESTIAL
    // ══════════════════════════════════════════════════════════════════════════

    /** Celestial C – Celestial Strike: lightning + damage at the looked-at point */
    private static void abilityCelestialC(class_3222 player, AuraPlayerData data, long tick,
                                           float pitch, float yaw) {
        if (data.isOnCooldown("cel_c", tick)) {
            player.method_43496(class_2561.method_43470("§bCelestial Strike on cooldown!")); return;
        }
        data.setCooldown("cel_c", tick, 30);

        class_3218 world = player.method_51469();
        class_243 startPos = player.method_5836(1f);
        // Celestial Strike aims 25 blocks, farther than the 20-block rays of Sky Laser and Meteor
        // Shower.
        class_243 lookVec = player.method_5828(1f).method_1029().method_1021(25);
        class_243 targetVec = world.method_17742(new class_3959(
            startPos, startPos.method_1019(lookVec), class_3959.class_3960.field_17559,
            class_3959.class_242.field_1348, player)).method_17784();

        // A new lightning entity is created, moved to the ray's hit position and added to the
        // world before damage is dealt.
        class_1538 lightning = new class_1538(
            class_1299.field_6112, world);
        lightning.method_24203(targetVec.field_1352, targetVec.field_1351, targetVec.field_1350);
        world.method_8649(lightning);

        // Living entities within the hit point's floored block box grown by 4 take 25 damage from
        // the player and get an effect of duration 200 with amplifier 1.
        List<class_1297> nearby = world.method_8335(
            player, new class_238(class_2338.method_49638(targetVec)).method_1014(4.0));
        for (class_1297 e : nearby) {
            if (e instanceof class_1309 living) {
                living.method_5643(world.method_48963().method_48802(player), 25.0f);
                living.method_6092(new class_1293(class_1294.field_5911, 200, 1));
            }
        }
        player.method_43496(class_2561.method_43470("§b⚡ Celestial Strike!").method_27692(class_124.field_1075));
    }

    /** Celestial V – Starfall: timed star strikes around the player */
    private static void abilityCelestialV(class_3222 player, AuraPlayerData data, long tick,
                                           float pitch, float yaw) {
        if (data.isOnCooldown("cel_v", tick)) {
            player.method_43496(class_2561.method_43470("§bStarfall on cooldown!")); return;
        }
        data.setCooldown("cel_v", tick, 60);

        class_3218 world = player.method_51469();
        // Strikes are centered on the player's position at cast time, not on where the player
        // stands when each one lands.
        class_243 center = player.method_19538();

        for (int m = 0; m < 10; m++) {
            // Each strike keeps its own index, and strike m waits m × 300 ms, so the ten land from
            // 0 to 2700 ms.
            int idx = m;
            Thread t = new Thread(() -> {
                // An interrupted strike just returns, so it is skipped.
                try { Thread.sleep(idx * 300L); } catch (InterruptedException e) { return; }
                world.method_8503().execute(() -> {
                    if (!world.method_8503().method_3806()) return;
                    // Offsets are (nextDouble − 0.5) × 8, in [−4, 4), so strikes fall in an 8×8
                    // square around the center at the center's height.
                    double ox = (RANDOM.nextDouble() - 0.5) * 8;
                    double oz = (RANDOM.nextDouble() - 0.5) * 8;
                    class_243 target = center.method_1031(ox, 0, oz);
                    // Trails span 40 heights, from 40 blocks above down to 1 above the strike
                    // point.
                    for (int dy = 0; dy < 40; dy++) {
                        world.method_14199(class_2398.field_28479,
                            target.field_1352, target.field_1351 + 40 - dy, target.field_1350,
                            2, 0.1, 0, 0.1, 0.05);
                        world.method_14199(class_2398.field_11207,
                            target.field_1352, target.field_1351 + 40 - dy, target.field_1350,
                            1, 0.1, 0, 0.1, 0.01);
                    }
                    // Each strike explodes with power 3 at the exact point, not at a block center.
                    world.method_8537(player,
                        target.field_1352, target.field_1351, target.field_1350, 3.0f, false,
                        class_1937.class_7867.field_40888);
                    // Living entities in the strike point's block box grown by 3 take 18 damage
                    // and get an effect of duration 100, and strikes can overlap.
                    List<class_1297> hit = world.method_8335(
                        player, new class_238(class_2338.method_49638(target)).method_1014(3.0));
                    for (class_1297 e : hit) {
                        if (e instanceof class_1309 living) {
                            living.method_5643(world.method_48963().method_48802(player), 18.0f);
                            living.method_6092(new class_1293(class_1294.field_5912, 100, 0));
                        }
                    }
                });
            });
            t.setDaemon(true);
            t.start();
        }
        // The message is sent right after the ten threads start, before most strikes have landed.
        player.method_43496(class_2561.method_43470("§b🌟 Starfall!").method_27692(class_124.field_1075));
    }
}
