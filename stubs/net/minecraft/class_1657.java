// Stand-in for Minecraft's PlayerEntity (class_1657): a living entity named by its profile.
package net.minecraft;

public class class_1657 extends class_1309 {
    private static final class_1299<class_1657> PLAYER = new class_1299<>("Player");

    private final String profileName;

    public class_1657(class_1937 world, String profileName) {
        super(PLAYER, world);
        this.profileName = profileName;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(profileName);
    }
}
