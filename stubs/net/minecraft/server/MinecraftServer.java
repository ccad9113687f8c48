// Stand-in for Minecraft's MinecraftServer: the integrated server, its one world, its players and its task queue.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final class_3218 world = new class_3218(this);
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private volatile boolean running = true;

    /** Queues work from any thread for the next tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public boolean method_3806() {
        return running;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /** One tick: the world's time, the queued tasks, then END_SERVER_TICK. */
    public void tick() {
        world.time++;
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.listeners().forEach(listener -> listener.onServerStopping(this));
        running = false;
    }
}
