// Stand-in for Minecraft's client main: a console game that loads the mods as Fabric Loader does, starts an integrated
// server with a small flat world, and takes typed lines (chat commands, key c|v, look, tick, status, screenshot, stop).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.slf4j.LoggerFactory;

public class Main {
    private static boolean modsLoaded;

    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = server.world;
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public final class_3222 player = new class_3222(world, "Steve");
    public final class_310 client = new class_310();

    public Main() {
        loadMods();
        CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, null, class_2170.class_5364.field_25421));
        player.method_5814(0.5, 64, 0.5);
        world.method_8649(player);
        server.method_3760().method_14571().add(player);
        class_1299<class_1309> zombie = new class_1299<>("Zombie");
        double[][] zombies = {{0.5, 2.5}, {-2.5, 0.5}, {0.5, 12.5}};
        for (double[] at : zombies) {
            class_1309 entity = new class_1309(zombie, world);
            entity.method_5814(at[0], 64, at[1]);
            world.method_8649(entity);
        }
        placeOre("iron_ore", 2, 63, 1);
        placeOre("diamond_ore", -1, 62, 3);
        placeOre("coal_ore", 3, 63, -2);
        placeOre("gold_ore", 7, 63, 0);
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(client.field_1687, player);
    }

    /**
     * Reads commands from standard input instead of opening a game window as the game's main does.
     */
    public static void main(String[] args) throws IOException {
        Main game = new Main();
        System.out.println("Type /roll, /y, /n, /aura accept|decline|remove, key c|v, look PITCH YAW, tick N, status, screenshot FILE.png, stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (!game.type(line.trim())) return;
        }
        game.type("stop");
    }

    /** Like Fabric Loader: every mod's main entrypoints, then its client entrypoints; once a run. */
    private static synchronized void loadMods() {
        if (modsLoaded) return;
        modsLoaded = true;
        try {
            for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    LoggerFactory.getLogger("FabricLoader").info("Loading mod {}", mod.get("id").getAsString());
                    // Both lists must exist and hold plain class names here; Fabric Loader also
                    // accepts a missing list, object entries with an adapter, and method or field
                    // references.
                    JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                    for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                        ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
                    }
                    // Runs this mod's client entrypoints before the next mod's main ones, whereas
                    // Fabric Loader runs every mod's main entrypoints before any client one.
                    for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                        ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mods", e);
        }
    }

    private void placeOre(String id, int x, int y, int z) {
        world.method_8501(new class_2338(x, y, z), new class_2248(new class_2960("minecraft", id)).method_9564());
    }

    /** Runs one typed line, then one tick; false once the game has stopped. */
    public boolean type(String line) {
        String[] words = line.split("\\s+");
        try {
            switch (words[0]) {
                case "" -> { }
                case "key" -> KeyBindingHelper.REGISTERED.stream()
                        .filter(key -> key.code == Character.toUpperCase(words[1].charAt(0)))
                        .forEach(class_304::press);
                case "look" -> {
                    player.method_36457(Float.parseFloat(words[1]));
                    player.method_36456(Float.parseFloat(words[2]));
                }
                case "tick" -> {
                    for (int i = 0; i < Integer.parseInt(words[1]); i++) {
                        tick();
                        Thread.sleep(50);
                    }
                }
                case "status" -> System.out.print(status());
                case "screenshot" -> ImageIO.write(client.frame.image, "png", new File(words[1]));
                case "stop" -> {
                    server.stop();
                    return false;
                }
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown line: " + line);
                    dispatcher.execute(line.substring(1), player.method_5671());
                }
            }
        } catch (RuntimeException | IOException e) {
            System.out.println("[ERROR] " + e.getMessage());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        tick();
        return true;
    }

    /**
     * Runs the server and client ticks in turn on one thread, where the game runs its integrated
     * server on a thread of its own.
     */
    public void tick() {
        server.tick();
        client.tick();
    }

    /** The player and each entity, then the world's counts. */
    public String status() {
        StringBuilder out = new StringBuilder();
        long lightning = 0;
        for (class_1297 entity : world.entities) {
            if (entity instanceof class_1538) lightning++;
            if (!(entity instanceof class_1309 living)) continue;
            out.append(living.method_5477().getString()).append(" at ").append(living.method_19538())
                    .append(" health ").append(living.method_6032());
            if (living.method_5797() != null) {
                out.append(" name \"").append(living.method_5797().getString().replaceAll("§.", ""))
                        .append(living.method_5807() ? "\" (shown)" : "\" (hidden)");
            }
            out.append(" velocity ").append(living.method_18798()).append(" effects: ").append(living.method_6026().stream()
                    .map(e -> e.method_5579().method_5560().getString() + " " + (e.method_5578() + 1))
                    .collect(Collectors.joining(", ")));
            out.append('\n');
        }
        long ores = world.blocks.values().stream()
                .filter(state -> class_7923.field_41175.method_10221(state.method_26204()).toString().endsWith("_ore")).count();
        out.append("world: time ").append(world.method_8510()).append(", explosions ").append(world.explosions.size());
        if (!world.explosions.isEmpty()) out.append(" (last at ").append(world.explosions.get(world.explosions.size() - 1).pos).append(')');
        out.append(", particles ").append(world.particles.values().stream().mapToInt(Integer::intValue).sum())
                .append(", lightning ").append(lightning).append(", ore blocks left ").append(ores)
                .append(", drops ").append(world.drops.size()).append('\n');
        return out.toString();
    }
}
