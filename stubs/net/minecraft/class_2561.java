// Stand-in for Minecraft's Text (class_2561): plain text with a style and siblings.
package net.minecraft;

import java.util.List;

public interface class_2561 {
    static class_5250 method_43470(String string) {
        return new class_5250(string);
    }

    class_5250 method_27661();

    class_2583 method_10866();

    List<class_2561> method_10855();

    /** This text's own string and its siblings', in order. */
    String getString();
}
