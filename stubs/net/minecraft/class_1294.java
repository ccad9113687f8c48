// Stand-in for Minecraft's StatusEffects (class_1294): the effects that SoltaNex gives.
package net.minecraft;

/**
 * Effects here are unregistered objects named by English display names; Minecraft's are registered
 * and named through translation keys.
 */
public class class_1294 {
    public static final class_1291 field_5904 = new class_1291("Speed");
    public static final class_1291 field_5909 = new class_1291("Slowness");
    public static final class_1291 field_5917 = new class_1291("Haste");
    public static final class_1291 field_5910 = new class_1291("Strength");
    public static final class_1291 field_5913 = new class_1291("Jump Boost");
    public static final class_1291 field_5924 = new class_1291("Regeneration");
    public static final class_1291 field_5907 = new class_1291("Resistance");
    public static final class_1291 field_5918 = new class_1291("Fire Resistance");
    public static final class_1291 field_5923 = new class_1291("Water Breathing");
    public static final class_1291 field_5905 = new class_1291("Invisibility");
    public static final class_1291 field_5919 = new class_1291("Blindness");
    public static final class_1291 field_5925 = new class_1291("Night Vision");
    public static final class_1291 field_5911 = new class_1291("Weakness");
    public static final class_1291 field_5914 = new class_1291("Health Boost");
    public static final class_1291 field_5898 = new class_1291("Absorption");
    public static final class_1291 field_5912 = new class_1291("Glowing");
    public static final class_1291 field_5926 = new class_1291("Luck");
}
