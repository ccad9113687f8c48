// Stand-in for Mixin's @Mixin annotation; mixins are not applied by the stand-in game.
package org.spongepowered.asm.mixin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Mixin {
    /**
     * Unlike the real Mixin annotation, this one has no targets, priority or remap elements.
     */
    Class<?>[] value() default {};
}
