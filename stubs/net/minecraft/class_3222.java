// Stand-in for Minecraft's ServerPlayerEntity (class_3222): its world, and the chat lines it is sent, kept and printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    /** Chat lines as shown, each clickable part followed by " -> " and its command. */
    public final List<String> chat = new ArrayList<>();

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    public void method_43496(class_2561 message) {
        // The message is recorded as plain text instead of being sent to a client in a chat
        // packet.
        String line = render(message).replaceAll("§.", "");
        chat.add(line);
        System.out.println("[CHAT] " + line);
    }

    private static String render(class_2561 text) {
        StringBuilder line = new StringBuilder(((class_5250) text).content);
        for (class_2561 sibling : text.method_10855()) line.append(render(sibling));
        class_2558 click = text.method_10866().method_10970();
        if (click != null) line.append(" -> ").append(click.method_10844());
        return line.toString();
    }
}
