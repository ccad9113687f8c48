// Stand-in for Minecraft's Registries (class_7923): the block registry.
package net.minecraft;

public class class_7923 {
    public static final class_7922<class_2248> field_41175 = block -> block.id;
}
