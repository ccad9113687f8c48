// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    final String content;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.EMPTY;

    class_5250(String content) {
        this.content = content;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /**
     * Only adds to a set: a second colour sits beside the first and RESET clears nothing, where
     * the game replaces the colour or resets the style.
     */
    public class_5250 method_27692(class_124 formatting) {
        Set<class_124> formattings = EnumSet.copyOf(style.formattings);
        formattings.add(formatting);
        style = new class_2583(formattings, style.clickEvent);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) method_27692(formatting);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(content);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    @Override
    public List<class_2561> method_10855() {
        return siblings;
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(content);
        for (class_2561 sibling : siblings) builder.append(sibling.getString());
        return builder.toString();
    }
}
