// Stand-in for Fabric API's ClientPlayNetworking: one process, as in single-player; packets are handed over at once.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static final Map<String, PlayChannelHandler> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
        return RECEIVERS.putIfAbsent(channelName.toString(), channelHandler) == null;
    }

    /** Client to server: the server's receiver gets the buffer as the client's player. */
    public static void send(class_2960 channelName, class_2540 buf) {
        ServerPlayNetworking.receive(class_310.method_1551().field_1724.serverPlayer, channelName, buf);
    }

    /** Server to client: runs the client's receiver for this channel. */
    public static void receive(class_2960 channelName, class_2540 buf) {
        PlayChannelHandler handler = RECEIVERS.get(channelName.toString());
        if (handler != null) {
            handler.receive(class_310.method_1551(), null, buf, null);
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
