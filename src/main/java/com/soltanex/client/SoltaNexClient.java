/*
 * Client entry point that links Fabric hooks to shared static state. It registers two key
 * bindings, defaulting to C and V, and three packet receivers that update RollAnimationRenderer
 * and clientState. An end-of-tick hook sends ability packets and advances the animation, and the
 * HUD callback hands each frame to AuraHudRenderer.render. Receivers decode packet fields where
 * they run and pass the state changes to client.execute, so those changes run on the client
 * thread.
 */
package com.soltanex.client;

import com.soltanex.network.AuraNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SoltaNexClient implements ClientModInitializer {

    // Keybindings
    public static class_304 abilityC;
    /**
     * Both bindings stay null until onInitializeClient registers them; the tick hook reads both.
     */
    public static class_304 abilityV;

    // Client-side state for HUD
    public static AuraClientState clientState = new AuraClientState();

    @Override
    public void onInitializeClient() {
        // Register keybindings
        abilityC = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.soltanex.ability_c",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_C,
                "category.soltanex.keys"
        ));
        abilityV = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.soltanex.ability_v",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_V,
                "category.soltanex.keys"
        ));

        // Register client-side packet handlers
        ClientPlayNetworking.registerGlobalReceiver(AuraNetworking.ROLL_ANIMATION,
                (client, handler, buf, responseSender) -> {
            client.execute(() -> RollAnimationRenderer.startAnimation());
        });

        ClientPlayNetworking.registerGlobalReceiver(AuraNetworking.AURA_UPDATE,
                (client, handler, buf, responseSender) -> {
            // Fields are read before client.execute, so the deferred task captures plain values
            // rather than the buffer.
            String auraName = buf.method_19772();
            client.execute(() -> clientState.setAura(auraName));
        });

        ClientPlayNetworking.registerGlobalReceiver(AuraNetworking.COOLDOWN_UPDATE,
                (client, handler, buf, responseSender) -> {
            String ability = buf.method_19772();
            // The read order must match the sender: a string key first, then a long remaining
            // value.
            long remaining = buf.readLong();
            client.execute(() -> clientState.setCooldown(ability, remaining));
        });

        // Tick for keybinding presses
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // While field_1724 or field_1687 is null, key handling and the animation tick are both
            // skipped.
            if (client.field_1724 == null || client.field_1687 == null) return;

            // Each binding is polled once per tick, so at most one C and one V packet go out per
            // tick.
            if (abilityC.method_1436()) {
                sendAbilityPacket(client, AuraNetworking.USE_ABILITY_C);
            }
            if (abilityV.method_1436()) {
                sendAbilityPacket(client, AuraNetworking.USE_ABILITY_V);
            }

            // Tick animation
            RollAnimationRenderer.tick();
        });

        // HUD rendering
        HudRenderCallback.EVENT.register(AuraHudRenderer::render);
    }

    private void sendAbilityPacket(class_310 client, class_2960 packetId) {
        class_2540 buf = PacketByteBufs.create();
        // Send looking direction for accurate targeting
        assert client.field_1724 != null;
        // Two floats are written in this order, method_36455 then method_36454, and the reader
        // must consume them in the same order.
        buf.method_52941(client.field_1724.method_36455());
        buf.method_52941(client.field_1724.method_36454());
        ClientPlayNetworking.send(packetId, buf);
    }
}
