// Stand-in for Fabric API's ServerPlayNetworking: one process, as in single-player; packets are handed over at once.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    private static final Map<String, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
        return RECEIVERS.putIfAbsent(channelName.toString(), channelHandler) == null;
    }

    /** Server to client: the client's receiver for this channel gets the buffer. */
    public static void send(class_3222 player, class_2960 channelName, class_2540 buf) {
        ClientPlayNetworking.receive(channelName, buf);
    }

    /** Client to server: runs the server's receiver for this channel as the given player. */
    public static void receive(class_3222 player, class_2960 channelName, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channelName.toString());
        if (handler != null) {
            handler.receive(player.method_51469().method_8503(), player, null, buf, null);
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
