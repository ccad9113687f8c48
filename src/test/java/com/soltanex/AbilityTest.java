/*
 * Checks each aura's C and V abilities in the running game: equip the aura, press a key and let a
 * tick pass, then inspect the three zombies, the player, and the world's explosion and entity
 * lists. Most checks compare a zombie's method_6032 value with the 20 that an untouched zombie
 * keeps. The last two tests cover a second press inside the cooldown and an aura that has no
 * abilities.
 */
package com.soltanex;

import static org.junit.jupiter.api.Assertions.*;

import com.soltanex.aura.AuraType;
import com.soltanex.client.SoltaNexClient;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1927;
import org.junit.jupiter.api.Test;

class AbilityTest extends GameTestBase {
    /**
     * Field initialisers run after GameTestBase's, so its game and world already exist here; each
     * test instance has its own game and therefore its own zombies.
     */
    private final List<class_1309> zombies = zombies();
    private final class_1309 nearAhead = zombies.get(0);
    private final class_1309 nearBeside = zombies.get(1);
    private final class_1309 far = zombies.get(2);

    private static int amplifier(class_1309 entity, class_1291 effect) {
        class_1293 instance = entity.method_6112(effect);
        assertNotNull(instance, effect.method_5560().getString());
        return instance.method_5578();
    }

    /**
     * Needs exactly count explosions, and each one must lie within the given distance of x and z.
     */
    private void assertExplosionsAround(int count, double x, double z, double within) {
        assertEquals(count, game.world.explosions.size());
        for (class_1927 explosion : game.world.explosions) {
            assertEquals(x, explosion.pos.field_1352, within);
            assertEquals(z, explosion.pos.field_1350, within);
        }
    }

    @Test
    void rareShockwaveBlastAndOreFinder() {
        equip(AuraType.RARE);
        press("c");
        assertEquals(12.0f, nearAhead.method_6032());
        assertEquals(12.0f, nearBeside.method_6032());
        assertEquals(20.0f, far.method_6032());
        assertTrue(nearAhead.method_18798().field_1350 > 2 && nearAhead.field_6037);
        assertTrue(nearBeside.method_18798().field_1352 < -2);

        press("v");
        assertEquals("🔍 Ore Finder: mined 3 ore blocks!", lastChat());
        assertTrue(game.status().contains("ore blocks left 1, drops 3"), game.status());
    }

    @Test
    void omegaVoidPulseAndPhaseShift() {
        equip(AuraType.OMEGA);
        press("c");
        assertEquals(8.0f, nearAhead.method_6032());
        assertEquals(0, amplifier(nearBeside, class_1294.field_5919));
        assertEquals(20.0f, far.method_6032());

        press("v");
        assertEquals(8.5, game.player.method_23321(), 1e-6);
        assertTrue(game.player.method_6059(class_1294.field_5905));
    }

    @Test
    void legendarySkyLaserAndRandomBuff() {
        equip(AuraType.LEGENDARY);
        // Aims at the ground before C, so the laser lands on far, about 12 blocks ahead, and
        // leaves nearAhead alone.
        game.type("look 10 0");
        press("c");
        assertEquals(1, game.world.explosions.size());
        assertEquals(0.0f, far.method_6032());
        assertTrue(far.method_6059(class_1294.field_5912));
        assertEquals(1, amplifier(far, class_1294.field_5909));
        assertEquals(20.0f, nearAhead.method_6032());

        press("v");
        // Group 2 is a run of I's, so the amplifier is its length minus 1: 'Speed II!' means
        // amplifier 1. A level written as IV or above would not match.
        Matcher m = Pattern.compile("Random Buff: (.+) (I+)!").matcher(lastChat());
        assertTrue(m.find(), lastChat());
        assertTrue(game.player.method_6026().stream().anyMatch(e -> e.method_5584() == 600
                && e.method_5579().method_5560().getString().equals(m.group(1))
                && e.method_5578() == m.group(2).length() - 1));
    }

    @Test
    void mythicImmobilizeAndMeteorShower() {
        equip(AuraType.MYTHIC);
        // Calls method_18800(1, 0, 1) first, so the 0.0 checked below shows C's effect rather than
        // a zombie that was already still.
        nearAhead.method_18800(1, 0, 1);
        press("c");
        assertEquals(6, amplifier(nearAhead, class_1294.field_5909));
        assertEquals(-10, amplifier(nearBeside, class_1294.field_5913));
        assertEquals(0.0, nearAhead.method_18798().field_1352);
        assertFalse(far.method_6059(class_1294.field_5909));

        game.type("look 10 0");
        press("v");
        // Meteors land over time: there are fewer than 7 explosions after 20 ticks, and all 7
        // after 60 more.
        game.type("tick 20");
        assertTrue(game.world.explosions.size() < 7);
        game.type("tick 60");
        assertExplosionsAround(7, 0.5, 9.5, 2.0); // around the looked-at ground, 9 blocks ahead
        assertEquals(63.5, game.world.explosions.get(0).pos.field_1351);
    }

    @Test
    void arcaneBlinkLeavesASlowZoneAndBurst() {
        equip(AuraType.ARCANE);
        press("c");
        // The blink sets method_23321 to 5.5. The zone left behind needs 10 ticks to give
        // nearAhead Slowness III, and nearBeside stays outside it.
        assertEquals(5.5, game.player.method_23321(), 1e-6);
        game.type("tick 10");
        assertEquals(2, amplifier(nearAhead, class_1294.field_5909));
        assertFalse(nearBeside.method_6059(class_1294.field_5909));

        press("v");
        assertEquals(8.0f, nearAhead.method_6032());
        assertEquals(20.0f, nearBeside.method_6032());
        assertEquals(20.0f, far.method_6032());
    }

    @Test
    void celestialStrikeAndStarfall() {
        equip(AuraType.CELESTIAL);
        // Adds a fourth zombie that is not among the three fields, because those were read before
        // it was added.
        class_1309 target = new class_1309(new class_1299<>("Zombie"), game.world);
        target.method_5814(0.5, 64, 25.5);
        game.world.method_8649(target);
        press("c");
        assertEquals(1, game.world.entities.stream().filter(e -> e instanceof class_1538).count());
        assertEquals(0.0f, target.method_6032());
        assertEquals(1, amplifier(target, class_1294.field_5911));

        press("v");
        game.type("tick 80");
        assertExplosionsAround(10, 0.5, 0.5, 4.0);

        equip(AuraType.CELESTIAL); // clears the cooldowns
        game.type("look 30 0");
        press("c");
        // Entities are appended to the list, so the last one is the strike from this second C.
        class_1297 strike = game.world.entities.get(game.world.entities.size() - 1);
        assertTrue(strike instanceof class_1538);
        assertEquals(64.0, strike.method_23318(), 0.05); // on the looked-at ground, 3 blocks ahead
        assertEquals(3.3, strike.method_23321(), 0.05);
    }

    @Test
    void aSecondPressInsideTheCooldownOnlyAnswersAndTheClientHoldsIt() {
        equip(AuraType.RARE);
        press("c");
        // Shows 11s or 12s, depending on how the remaining ticks round one tick after the use.
        assertTrue(SoltaNexClient.clientState.getCooldownText("rare_c").matches("1[12]s"));
        assertTrue(SoltaNexClient.clientState.getCooldownPercent("rare_c") > 0.19f);

        press("c");
        // The refusal does no damage: nearAhead keeps the 12 left by the first press.
        assertEquals("Shockwave Blast on cooldown! 11s remaining", lastChat());
        assertEquals(12.0f, nearAhead.method_6032());
    }

    @Test
    void anAuraWithoutAbilitiesSaysSo() {
        equip(AuraType.COMMON);
        press("c");
        assertEquals("This aura has no C ability.", lastChat());
        press("v");
        assertEquals("This aura has no V ability.", lastChat());
    }
}
