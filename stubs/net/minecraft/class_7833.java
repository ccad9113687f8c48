// Stand-in for Minecraft's RotationAxis (class_7833).
package net.minecraft;

import org.joml.Quaternionf;

@FunctionalInterface
public interface class_7833 {
    class_7833 field_40718 = radians -> new Quaternionf().rotationZ(radians); // POSITIVE_Z

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
