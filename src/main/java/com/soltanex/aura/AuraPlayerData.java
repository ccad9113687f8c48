/*
 * Holds one player's mutable aura state: the equipped aura, the particle counter and per-ability
 * cooldown end ticks, compared against a current tick that the caller supplies.
 */
package com.soltanex.aura;

import java.util.HashMap;
import java.util.Map;

public class AuraPlayerData {
    public AuraType equippedAura = null;
    public int particleTick = 0;
    /** ability name → server tick when cooldown expires */
    public Map<String, Long> cooldowns = new HashMap<>();

    public boolean isOnCooldown(String ability, long currentTick) {
        Long endTick = cooldowns.get(ability);
        // Expiry is exclusive: with an end tick of 1600, the ability is on cooldown at tick 1599
        // and free at 1600.
        return endTick != null && currentTick < endTick;
    }

    public long getRemainingCooldown(String ability, long currentTick) {
        Long endTick = cooldowns.get(ability);
        if (endTick == null) return 0L;
        return Math.max(0, endTick - currentTick);
    }

    public void setCooldown(String ability, long currentTick, int cooldownSeconds) {
        // The multiplication runs in int before widening; for example, 30 seconds at tick 1000
        // stores 1600.
        cooldowns.put(ability, currentTick + (cooldownSeconds * 20));
    }
}
