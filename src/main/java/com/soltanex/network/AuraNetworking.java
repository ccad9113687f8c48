/*
 * Defines the mod's packet channels and moves ability and aura state between client and server.
 * Ability-use packets carry pitch then yaw; the server reads them, schedules the work on the
 * server thread, runs the ability through AbilityHandler, then pushes each tracked cooldown back
 * to that player through sendCooldowns. The other send methods are outbound only, covering roll
 * animation, aura changes and single cooldown values.
 */
package com.soltanex.network;

import com.soltanex.ability.AbilityHandler;
import com.soltanex.aura.AuraManager;
import com.soltanex.aura.AuraPlayerData;
import com.soltanex.aura.AuraType;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class AuraNetworking {

    // Packet IDs (Client <-> Server)
    public static final class_2960 ROLL_ANIMATION   = new class_2960("soltanex", "roll_animation");
    public static final class_2960 AURA_UPDATE      = new class_2960("soltanex", "aura_update");
    public static final class_2960 COOLDOWN_UPDATE  = new class_2960("soltanex", "cooldown_update");
    public static final class_2960 USE_ABILITY_C    = new class_2960("soltanex", "use_ability_c");
    public static final class_2960 USE_ABILITY_V    = new class_2960("soltanex", "use_ability_v");

    /**
     * Register server-side packet receivers.
     */
    public static void registerServerPackets() {
        // C ability used
        ServerPlayNetworking.registerGlobalReceiver(USE_ABILITY_C, (server, player, handler, buf, responseSender) -> {
            // The reads follow the payload order of pitch then yaw, so any sender must write the
            // two floats in that order.
            float pitch = buf.readFloat();
            float yaw   = buf.readFloat();
            // The buffer is read before this hand-off because the task runs later on the server
            // thread, where game state can be changed.
            server.execute(() -> {
                AuraPlayerData data = AuraManager.getData(player);
                // A player with no data or no equipped aura is ignored and gets no cooldown
                // packets.
                if (data != null && data.equippedAura != null) {
                    AbilityHandler.useAbilityC(player, data, pitch, yaw);
                    sendCooldowns(player, data);
                }
            });
        });

        // V ability used
        ServerPlayNetworking.registerGlobalReceiver(USE_ABILITY_V, (server, player, handler, buf, responseSender) -> {
            float pitch = buf.readFloat();
            float yaw   = buf.readFloat();
            server.execute(() -> {
                AuraPlayerData data = AuraManager.getData(player);
                if (data != null && data.equippedAura != null) {
                    AbilityHandler.useAbilityV(player, data, pitch, yaw);
                    sendCooldowns(player, data);
                }
            });
        });
    }

    /**
     * Send the remaining ticks of each ability cooldown to the client.
     */
    private static void sendCooldowns(class_3222 player, AuraPlayerData data) {
        // The tick is read once so every cooldown in this batch is measured against the same time.
        long tick = player.method_51469().method_8510();
        // One packet goes out per ability key, so an empty cooldown map sends nothing.
        data.cooldowns.keySet().forEach(ability -> sendCooldownUpdate(player, ability, data.getRemainingCooldown(ability, tick)));
    }

    /**
     * Send roll animation packet to the client.
     */
    public static void sendRollAnimation(class_3222 player) {
        // The payload stays empty; the channel ID alone tells the client to play the roll.
        class_2540 buf = PacketByteBufs.create();
        ServerPlayNetworking.send(player, ROLL_ANIMATION, buf);
    }

    /**
     * Notify client that their aura has changed.
     */
    public static void sendAuraUpdate(class_3222 player, AuraType aura) {
        class_2540 buf = PacketByteBufs.create();
        // A null aura is sent as "NONE", so receivers must treat that name as having no aura.
        buf.method_10814(aura != null ? aura.name() : "NONE");
        ServerPlayNetworking.send(player, AURA_UPDATE, buf);
    }

    /**
     * Send cooldown remaining ticks to the client.
     */
    public static void sendCooldownUpdate(class_3222 player, String ability, long remainingTicks) {
        class_2540 buf = PacketByteBufs.create();
        // The payload is the ability name followed by the remaining ticks, and the client must
        // read them in that order.
        buf.method_10814(ability);
        buf.method_52974(remainingTicks);
        ServerPlayNetworking.send(player, COOLDOWN_UPDATE, buf);
    }
}
