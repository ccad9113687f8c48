// Stand-in for Minecraft's MinecraftClient (class_310): the client's player, world, options, font, window and task queue.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724; // player
    public class_638 field_1687; // world
    public final class_315 field_1690 = new class_315(); // options
    public final class_327 field_1772 = new class_327(); // textRenderer
    /** The last HUD frame drawn. */
    public class_332 frame;
    /**
     * The scaled size is fixed, while the game's follows the real window and the GUI scale.
     */
    private final class_1041 window = new class_1041(427, 240);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One tick: the queued tasks, END_CLIENT_TICK, then a HUD frame. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
        class_332 context = new class_332(window.method_4486(), window.method_4502());
        HudRenderCallback.EVENT.listeners().forEach(listener -> listener.onHudRender(context, 1.0f));
        frame = context;
    }
}
