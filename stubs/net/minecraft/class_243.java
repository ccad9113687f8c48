// Stand-in for Minecraft's Vec3d (class_243).
package net.minecraft;

public class class_243 implements class_2374 {
    public final double field_1352; // x
    public final double field_1351; // y
    public final double field_1350; // z

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1019(class_243 vec) {
        return method_1031(vec.field_1352, vec.field_1351, vec.field_1350);
    }

    public class_243 method_1020(class_243 vec) {
        return method_1031(-vec.field_1352, -vec.field_1351, -vec.field_1350);
    }

    public class_243 method_1021(double value) {
        return new class_243(field_1352 * value, field_1351 * value, field_1350 * value);
    }

    public class_243 method_1029() {
        double length = Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
        return length < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1 / length);
    }

    @Override
    public double method_10216() {
        return field_1352;
    }

    @Override
    public double method_10214() {
        return field_1351;
    }

    @Override
    public double method_10215() {
        return field_1350;
    }

    @Override
    public String toString() {
        // Rounds to two decimals, where the game's Vec3d prints the full doubles.
        return String.format("(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350);
    }
}
