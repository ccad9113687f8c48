// Stand-in for Minecraft's Style (class_2583): formattings and a click event; each change makes a new style.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public class class_2583 {
    static final class_2583 EMPTY = new class_2583(EnumSet.noneOf(class_124.class), null);

    final Set<class_124> formattings;
    final class_2558 clickEvent;

    class_2583(Set<class_124> formattings, class_2558 clickEvent) {
        this.formattings = formattings;
        this.clickEvent = clickEvent;
    }

    public class_2583 method_10958(class_2558 clickEvent) {
        return new class_2583(formattings, clickEvent);
    }

    public class_2558 method_10970() {
        return clickEvent;
    }
}
