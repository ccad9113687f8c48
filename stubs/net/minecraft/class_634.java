// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): a type in the receivers' signatures only.
package net.minecraft;

public class class_634 {
}
