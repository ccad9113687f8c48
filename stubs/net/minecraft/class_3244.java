// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): a type in the receivers' signatures only.
package net.minecraft;

public class class_3244 {
}
