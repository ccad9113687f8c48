// Stand-in for Minecraft's ClientPlayerEntity (class_746): the client's view of the one player, following its pitch and yaw.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_3222 serverPlayer;

    public class_746(class_638 world, class_3222 serverPlayer) {
        super(world, serverPlayer.method_5477().getString());
        this.serverPlayer = serverPlayer;
    }

    @Override
    public float method_36454() {
        return serverPlayer.method_36454();
    }

    @Override
    public float method_36455() {
        return serverPlayer.method_36455();
    }
}
