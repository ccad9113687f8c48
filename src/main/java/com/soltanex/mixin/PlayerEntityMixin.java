package com.soltanex.mixin;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Empty mixin into the server player entity.
 */
@Mixin(class_3222.class)
public class PlayerEntityMixin {
}
