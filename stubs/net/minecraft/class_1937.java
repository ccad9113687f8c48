// Stand-in for Minecraft's World (class_1937): a flat world (stone below y = 64, air above), placed blocks and entities; explosions and drops are recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 {
    static final class_2248 STONE = new class_2248(new class_2960("minecraft", "stone"));
    static final class_2248 AIR = new class_2248(new class_2960("minecraft", "air"));

    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_1927> explosions = new ArrayList<>();
    /** What broken blocks dropped, as the blocks themselves. */
    public final List<class_2680> drops = new ArrayList<>();
    public long time;
    private final class_8109 damageSources = new class_8109();

    public long method_8510() {
        return time;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public class_2680 method_8320(class_2338 pos) {
        class_2680 placed = blocks.get(pos);
        if (placed != null) return placed;
        return (pos.method_10264() < 64 ? STONE : AIR).method_9564();
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        // Always returns true, while the game's setBlockState returns false when nothing changed.
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) {
        return method_8501(pos, AIR.method_9564());
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        if (drop) drops.add(method_8320(pos));
        return method_8650(pos, false);
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    /** Entities other than {@code except} whose boxes intersect the box. */
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            class_238 b = entity.method_5829();
            if (entity != except && b.minX < box.maxX && b.maxX > box.minX && b.minY < box.maxY
                    && b.maxY > box.minY && b.minZ < box.maxZ && b.maxZ > box.minZ) {
                found.add(entity);
            }
        }
        return found;
    }

    /** Steps along the segment to the first block that is not air. */
    public class_3965 method_17742(class_3959 context) {
        class_243 delta = context.end.method_1020(context.start);
        double length = Math.sqrt(delta.field_1352 * delta.field_1352 + delta.field_1351 * delta.field_1351 + delta.field_1350 * delta.field_1350);
        // Samples every 0.05 blocks, so it can pass thin corners that the game's exact
        // block-by-block trace would hit.
        for (double d = 0; d <= length; d += 0.05) {
            class_243 point = context.start.method_1019(delta.method_1021(d / length));
            class_2338 pos = class_2338.method_49638(point);
            if (method_8320(pos).method_26204() != AIR) return new class_3965(point, pos, false);
        }
        return new class_3965(context.end, class_2338.method_49638(context.end), true);
    }

    public class_1927 method_8537(class_1297 entity, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
        // Power, fire and source type are ignored and nothing breaks or is hurt, unlike the game's
        // explosion.
        class_1927 explosion = new class_1927(new class_243(x, y, z));
        explosions.add(explosion);
        return explosion;
    }

    public enum class_7867 {
        field_40888, // NONE
        field_40889, // BLOCK
        field_40890, // MOB
        field_40891  // TNT
    }
}
