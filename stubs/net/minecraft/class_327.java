// Stand-in for Minecraft's TextRenderer (class_327): a small Java2D font, measured as it is drawn.
package net.minecraft;

import java.awt.Font;
import java.awt.font.FontRenderContext;

public class class_327 {
    static final FontRenderContext CONTEXT = new FontRenderContext(null, false, false);
    final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);

    public int method_1727(String text) {
        // Widths come from a Java2D font, not from the game's own glyph widths.
        return (int) Math.ceil(font.getStringBounds(text, CONTEXT).getWidth());
    }
}
