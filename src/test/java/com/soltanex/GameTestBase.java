package com.soltanex;

import com.soltanex.aura.AuraManager;
import com.soltanex.aura.AuraType;
import com.soltanex.client.AuraClientState;
import com.soltanex.client.SoltaNexClient;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

/**
 * A fresh game for each test, as its main starts it: the mod loaded from fabric.mod.json, the player Steve,
 * two zombies near him, one about 12 blocks ahead.
 */
abstract class GameTestBase {
    /**
     * JUnit builds a new instance for each test, so each test gets its own game; subclass field
     * initializers run after this constructor, so AbilityTest's zombies already see the game.
     */
    protected final Main game = new Main();

    GameTestBase() {
        SoltaNexClient.clientState = new AuraClientState(); // the client's statics outlive a game
    }

    protected String lastChat() {
        // Throws when nothing has been said yet.
        return game.player.chat.get(game.player.chat.size() - 1);
    }

    protected static Set<class_1291> effects(class_1309 entity) {
        // A set of effect types: amplifiers and durations are not compared.
        return entity.method_6026().stream().map(class_1293::method_5579).collect(Collectors.toSet());
    }

    /** The zombies: near ahead, near beside, far ahead. */
    protected List<class_1309> zombies() {
        // Players are filtered out by type; the order is the world's entity order.
        return game.world.entities.stream()
                .filter(e -> e instanceof class_1309 && !(e instanceof class_3222))
                .map(e -> (class_1309) e).toList();
    }

    protected void equip(AuraType aura) {
        AuraManager.equipAura(game.player, aura);
    }

    /** Presses the key, then lets the server handle the packet on the next tick. */
    protected void press(String key) {
        game.type("key " + key);
        game.type("tick 1");
    }
}
