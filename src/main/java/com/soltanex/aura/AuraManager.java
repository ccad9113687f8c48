/*
 * Keeps one AuraPlayerData per player UUID in a static HashMap and runs equip and unequip across
 * AuraEffectHandler and AuraNetworking. getData creates entries lazily, and they are dropped only
 * in bulk when the server stops.
 */
package com.soltanex.aura;

import com.soltanex.SoltaNex;
import com.soltanex.network.AuraNetworking;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_3222;

/**
 * Manages aura state for all online players server-side.
 */
public class AuraManager {

    // UUID → PlayerData
    private static final Map<UUID, AuraPlayerData> playerDataMap = new HashMap<>();

    /**
     * Registers lifecycle events; player data is cleared when the server stops.
     */
    public static void init() {
        // No per-player removal exists, so the static map is emptied here; otherwise its data
        // would outlive the server within the same JVM.
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> playerDataMap.clear());
    }

    // ── Getters / Setters ─────────────────────────────────────────────────────

    public static AuraPlayerData getData(class_3222 player) {
        // Creates an empty record on first access, so the result is never null and callers share
        // one instance per UUID.
        return playerDataMap.computeIfAbsent(player.method_5667(), k -> new AuraPlayerData());
    }

    /**
     * Order matters: the old aura's effects are removed while equippedAura still names it, and
     * only then is the new state set, effects applied, the tag updated and the client notified.
     * Re-equipping the same aura removes and reapplies its effects and clears every cooldown.
     */
    public static void equipAura(class_3222 player, AuraType aura) {
        AuraPlayerData data = getData(player);

        // Remove previous effects
        if (data.equippedAura != null) {
            AuraEffectHandler.removeEffects(player, data.equippedAura);
        }

        data.equippedAura = aura;
        data.cooldowns.clear();
        // Restarts the tick schedule, so the next effect refresh in tickPlayer comes 100 calls
        // later.
        data.particleTick = 0;

        // Apply new aura
        AuraEffectHandler.applyPassiveEffects(player, aura);
        AuraEffectHandler.updateNameTag(player, aura);
        AuraNetworking.sendAuraUpdate(player, aura);

        SoltaNex.LOGGER.info("Player {} equipped aura: {}", player.method_5477().getString(), aura.displayName);
    }

    /**
     * With no aura equipped, only the tag reset and the null update run. The map entry is kept, so
     * cooldowns survive until the next equipAura.
     */
    public static void removeAura(class_3222 player) {
        AuraPlayerData data = getData(player);
        if (data.equippedAura != null) {
            AuraEffectHandler.removeEffects(player, data.equippedAura);
            data.equippedAura = null;
        }
        player.method_5665(null);
        player.method_5880(false);
        AuraNetworking.sendAuraUpdate(player, null);
    }
}
