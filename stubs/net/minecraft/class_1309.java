// Stand-in for Minecraft's LivingEntity (class_1309): 20 health and the active status effects.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health = 20.0f;
    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() {
        return health;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (health <= 0) return false;
        // Minecraft applies invulnerability time and armour first; here the full amount is
        // subtracted.
        health = Math.max(0, health - amount);
        return true;
    }

    /** Adds the effect, replacing one of the same type. */
    public boolean method_6092(class_1293 effect) {
        // Minecraft keeps the stronger of two effects of one type; this stub replaces it.
        effects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_1291 type) {
        return effects.remove(type) != null;
    }

    public boolean method_6059(class_1291 type) {
        return effects.containsKey(type);
    }

    public class_1293 method_6112(class_1291 type) {
        return effects.get(type);
    }

    public Collection<class_1293> method_6026() {
        return effects.values();
    }
}
