// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command; errors are kept and printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2168 {
    public final List<String> errors = new ArrayList<>();
    private final class_1297 entity;

    public class_2168(class_1297 entity) {
        this.entity = entity;
    }

    public class_1297 method_9228() {
        return entity;
    }

    public void method_9213(class_2561 message) {
        errors.add(message.getString());
        System.out.println("[ERROR] " + message.getString());
    }
}
