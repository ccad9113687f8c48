// Stand-in for Minecraft's ParticleTypes (class_2398): the particles that SoltaNex spawns.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11207 = new class_2400("end_rod");
    public static final class_2400 field_11211 = new class_2400("happy_villager");
    public static final class_2400 field_11214 = new class_2400("portal");
    public static final class_2400 field_11215 = new class_2400("enchant");
    public static final class_2400 field_11216 = new class_2400("dragon_breath");
    public static final class_2400 field_11219 = new class_2400("mycelium");
    public static final class_2400 field_11220 = new class_2400("totem_of_undying");
    public static final class_2400 field_11227 = new class_2400("sweep_attack");
    public static final class_2400 field_11229 = new class_2400("nautilus");
    public static final class_2400 field_11233 = new class_2400("squid_ink");
    public static final class_2400 field_11238 = new class_2400("bubble_column_up");
    public static final class_2400 field_11239 = new class_2400("lava");
    public static final class_2400 field_11240 = new class_2400("flame");
    public static final class_2400 field_11249 = new class_2400("witch");
    public static final class_2400 field_11251 = new class_2400("smoke");
    public static final class_2400 field_17741 = new class_2400("composter");
    public static final class_2400 field_18306 = new class_2400("falling_water");
    public static final class_2400 field_22246 = new class_2400("soul_fire_flame");
    public static final class_2400 field_22247 = new class_2400("ash");
    public static final class_2400 field_23114 = new class_2400("soul");
    public static final class_2400 field_23190 = new class_2400("reverse_portal");
    public static final class_2400 field_28479 = new class_2400("glow");
    public static final class_2400 field_29644 = new class_2400("electric_spark");
}
