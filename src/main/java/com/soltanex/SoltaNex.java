/*
 * Fabric mod entry point that, on initialization, registers auras, initializes the aura manager,
 * registers server packet handlers, then subscribes the roll command to command registration
 * events, logging at start and finish.
 */
package com.soltanex;

import com.soltanex.aura.AuraManager;
import com.soltanex.aura.AuraRegistry;
import com.soltanex.command.RollCommand;
import com.soltanex.network.AuraNetworking;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SoltaNex implements ModInitializer {
    /**
     * Also used as the name of the shared logger below.
     */
    public static final String MOD_ID = "soltanex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("SoltaNex initializing...");

        // Register auras first
        AuraRegistry.register();

        AuraManager.init();

        AuraNetworking.registerServerPackets();

        // Server-side command
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> RollCommand.register(dispatcher));

        // Logged once the setup calls return; the roll command is only added later, whenever the
        // command registration event fires.
        LOGGER.info("SoltaNex loaded successfully!");
    }
}
