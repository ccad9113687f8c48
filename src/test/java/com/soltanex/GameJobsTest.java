/*
 * Tests the mod's commands and jobs in the running game. It checks that loading registers the
 * commands, the keys and their translations, and it covers roll, accept, decline and remove with
 * their chat replies. It also covers the server tick's particle and effect timing, the clearing on
 * stop, and AuraPlayerData's cooldown arithmetic. AuraType.roll is sampled against its 1/chance
 * weights, and removing each aura's passive effects must leave none.
 */
package com.soltanex;

import static org.junit.jupiter.api.Assertions.*;

import com.soltanex.aura.AuraEffectHandler;
import com.soltanex.aura.AuraManager;
import com.soltanex.aura.AuraPlayerData;
import com.soltanex.aura.AuraType;
import com.soltanex.client.RollAnimationRenderer;
import com.soltanex.client.SoltaNexClient;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1294;
import net.minecraft.class_2168;
import net.minecraft.class_2398;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class GameJobsTest extends GameTestBase {

    /**
     * Parses the latest roll line, for example 'You rolled: Rare [1 in 4]', into RARE by
     * upper-casing the one-word name, and fails unless 4 is that aura's chance.
     */
    private static AuraType rolled(String chat) {
        Matcher m = Pattern.compile("You rolled: (\\w+) \\[1 in (\\d+)]").matcher(chat);
        assertTrue(m.find(), chat);
        AuraType aura = AuraType.valueOf(m.group(1).toUpperCase());
        assertEquals(aura.chance, Integer.parseInt(m.group(2)));
        return aura;
    }

    @Test
    void loadRegistersCommandsAndKeys() {
        var root = game.dispatcher.getRoot();
        for (String command : List.of("roll", "y", "n")) assertNotNull(root.getChild(command).getCommand(), command);
        for (String sub : List.of("accept", "decline", "remove")) assertNotNull(root.getChild("aura").getChild(sub).getCommand(), sub);
        assertEquals(List.of(GLFW.GLFW_KEY_C, GLFW.GLFW_KEY_V), KeyBindingHelper.REGISTERED.stream().map(key -> key.code).toList());
        // Each registered key's translation key must exist in the bundled en_us.json, which is
        // read as UTF-8.
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/soltanex/lang/en_us.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        KeyBindingHelper.REGISTERED.forEach(key -> assertTrue(lang.has(key.translationKey), key.translationKey));
    }

    @Test
    void rollOffersTheAuraAndStartsTheAnimation() {
        game.type("/roll");
        rolled(lastChat());
        assertTrue(lastChat().contains("[✔ YES] -> /y [✘ NO] -> /n"), lastChat());
        assertTrue(RollAnimationRenderer.isAnimating);

        // Runs roll from a class_2168 made with null instead of from the player; the refusal lands
        // in that source's errors list.
        class_2168 console = new class_2168(null);
        game.dispatcher.execute("roll", console);
        assertEquals(List.of("Only players can roll!"), console.errors);
    }

    @Test
    void acceptEquipsThePendingAuraInPlaceOfThePreviousOne() {
        game.type("/y");
        assertEquals("No pending aura to accept! Use /roll first.", lastChat());
        game.type("/roll");
        // The first roll is accepted with /y and the second with /aura accept, so the checks below
        // show the second aura replacing the first.
        game.type("/y");
        game.type("/roll");
        AuraType aura = rolled(lastChat());
        game.type("/aura accept");

        assertEquals(aura.color + "✦ " + aura.displayName + " §7[1 in " + aura.chance + "]", game.player.method_5797().getString());
        assertTrue(game.player.method_5807());
        assertEquals(aura.name(), SoltaNexClient.clientState.currentAura);
        // The reference is a fresh player given only this aura's passive effects, so any effect
        // left over from the first aura would make the two sets differ.
        class_3222 fresh = new class_3222(game.world, "Alex");
        AuraEffectHandler.applyPassiveEffects(fresh, aura);
        assertEquals(effects(fresh), effects(game.player));
    }

    @Test
    void declineDropsThePendingRoll() {
        game.type("/n");
        assertEquals("No pending aura to decline.", lastChat());
        game.type("/roll");
        game.type("/n");
        assertEquals("✘ You declined the aura roll.", lastChat());
        // Declining clears the pending roll, so /y has nothing left to accept.
        game.type("/y");
        assertEquals("No pending aura to accept! Use /roll first.", lastChat());
        game.type("/roll");
        game.type("/aura decline");
        assertEquals("✘ You declined the aura roll.", lastChat());
    }

    @Test
    void removeTakesEffectsAndNameTag() {
        equip(AuraType.GODLY);
        game.type("/aura remove");
        assertEquals(Set.of(), effects(game.player));
        assertNull(game.player.method_5797());
        assertFalse(game.player.method_5807());
        assertEquals("NONE", SoltaNexClient.clientState.currentAura);
    }

    @Test
    void serverTickSpawnsParticlesEveryFourTicksAndRestoresEffectsEveryHundred() {
        class_3222 other = new class_3222(game.world, "Alex");
        // A second player holding MYTHIC in the server's player list shows that the tick handles
        // both players, not only game.player.
        game.server.method_3760().method_14571().add(other);
        AuraManager.equipAura(other, AuraType.MYTHIC);
        equip(AuraType.CELESTIAL);
        // Takes Speed off the player, so its return at tick 100 demonstrates the periodic restore.
        game.player.method_6016(class_1294.field_5904);

        for (int tick = 1; tick <= 3; tick++) game.tick();
        assertTrue(game.world.particles.isEmpty());
        // Tick 4 is the first tick that spawns particles, and at that tick only Celestial's
        // appear.
        game.tick();
        assertEquals(20, game.world.particles.get(class_2398.field_28479)); // Celestial's ring
        assertEquals(8, game.world.particles.get(class_2398.field_11207));  // and its ring at the feet
        assertNull(game.world.particles.get(class_2398.field_23114));

        for (int tick = 5; tick <= 20; tick++) game.tick();
        assertEquals(5, game.world.particles.get(class_2398.field_23114));  // Mythic's souls, every second
        for (int tick = 21; tick <= 99; tick++) game.tick();
        assertFalse(game.player.method_6059(class_1294.field_5904));
        // Tick 100 is the restore tick: Speed is absent through tick 99 and back after this tick.
        game.tick();
        assertTrue(game.player.method_6059(class_1294.field_5904));
    }

    @Test
    void stopClearsAuraData() {
        equip(AuraType.RARE);
        assertFalse(game.type("stop"));
        assertNull(AuraManager.getData(game.player).equippedAura);
    }

    @Test
    void cooldownEndsAfterItsSeconds() {
        AuraPlayerData data = new AuraPlayerData();
        assertFalse(data.isOnCooldown("rare_c", 0));
        assertEquals(0, data.getRemainingCooldown("rare_c", 0));
        // Cooldowns are counted in ticks at 20 per second. 12 s starting at tick 100 ends at 100 +
        // 240 = 340, so tick 339 is still cooling, tick 300 leaves 40, and tick 340 is free.
        data.setCooldown("rare_c", 100, 12);
        assertTrue(data.isOnCooldown("rare_c", 339));
        assertEquals(40, data.getRemainingCooldown("rare_c", 300));
        assertFalse(data.isOnCooldown("rare_c", 340));
        assertEquals(0, data.getRemainingCooldown("rare_c", 400));
    }

    @Test
    void rollIsWeightedByOneOverChance() {
        int rolls = 40_000;
        Map<AuraType, Integer> counts = new EnumMap<>(AuraType.class);
        for (int i = 0; i < rolls; i++) counts.merge(AuraType.roll(), 1, Integer::sum);
        double totalWeight = 0;
        for (AuraType aura : AuraType.values()) totalWeight += 1.0 / aura.chance;
        for (AuraType aura : List.of(AuraType.COMMON, AuraType.UNCOMMON, AuraType.RARE, AuraType.OMEGA)) {
            // Each aura's expected share is (1/chance) / totalWeight. The tolerance of 5 *
            // sqrt(expected) is five standard deviations of a Poisson count, so an expected 10,000
            // allows about ±500.
            double expected = rolls / (aura.chance * totalWeight);
            assertEquals(expected, counts.get(aura), 5 * Math.sqrt(expected), aura.name());
        }
    }

    @Test
    void removeEffectsTakesEveryPassiveEffect() {
        for (AuraType aura : AuraType.values()) {
            // Using a new player for each aura keeps one aura's effects from hiding another aura's
            // leftovers.
            class_3222 player = new class_3222(game.world, "Alex");
            AuraEffectHandler.applyPassiveEffects(player, aura);
            AuraEffectHandler.removeEffects(player, aura);
            assertEquals(Set.of(), effects(player), aura.name());
        }
    }
}
