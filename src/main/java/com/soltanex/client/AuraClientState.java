package com.soltanex.client;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-side state holder for the aura HUD.
 */
@Environment(EnvType.CLIENT)
public class AuraClientState {
    public String currentAura = "NONE";
    // cooldown key → end time in ms (System.currentTimeMillis() based)
    public Map<String, Long> cooldownEndTimes = new HashMap<>();

    public void setAura(String auraName) {
        this.currentAura = auraName;
    }

    public void setCooldown(String ability, long remainingTicks) {
        long endTime = System.currentTimeMillis() + (remainingTicks * 50L);
        cooldownEndTimes.put(ability, endTime);
    }

    /**
     * Returns remaining cooldown fraction (0.0 = ready, 1.0 = 60s or more remaining)
     */
    public float getCooldownPercent(String ability) {
        Long endTime = cooldownEndTimes.get(ability);
        if (endTime == null) return 0f;
        long remaining = endTime - System.currentTimeMillis();
        if (remaining <= 0) return 0f;
        // Assume max cooldown of 60s for normalization
        float maxCdMs = 60000f;
        return Math.min(1f, remaining / maxCdMs);
    }

    public String getCooldownText(String ability) {
        Long endTime = cooldownEndTimes.get(ability);
        if (endTime == null) return "Ready";
        long remaining = endTime - System.currentTimeMillis();
        if (remaining <= 0) return "Ready";
        long secs = remaining / 1000;
        return secs + "s";
    }
}
