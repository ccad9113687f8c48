/*
 * Hooks the end of each server tick to walk the server's player list and run tickPlayer for
 * players whose data has an equipped aura. Calling getData here creates an empty entry for any
 * player not yet tracked.
 */
package com.soltanex.aura;

import com.soltanex.SoltaNex;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

/**
 * Registers the server tick handler that updates players with an equipped aura.
 */
public class AuraRegistry {

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            server.method_3760().method_14571().forEach(player -> {
                AuraPlayerData data = AuraManager.getData(player);
                if (data != null && data.equippedAura != null) {
                    AuraEffectHandler.tickPlayer(player, data);
                }
            });
        });

        SoltaNex.LOGGER.info("AuraRegistry registered.");
    }
}
