// Stand-in for Minecraft's CommandRegistryAccess (class_7157): a type in the registration callback only.
package net.minecraft;

public interface class_7157 {
}
