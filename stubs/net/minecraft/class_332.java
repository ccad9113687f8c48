// Stand-in for Minecraft's DrawContext (class_332): draws on an image of the window's scaled size with Java2D.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import org.joml.Matrix4f;

public class class_332 {
    public final BufferedImage image;
    private final Graphics2D graphics;
    private final class_4587 matrices = new class_4587();

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        graphics = image.createGraphics();
        graphics.setColor(new Color(0x6F8FAF)); // the world behind the HUD
        graphics.fillRect(0, 0, width, height);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        use(color);
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Text with its shadow one pixel down and right; a colour without alpha is opaque, as in the game. */
    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        graphics.setFont(textRenderer.font);
        use((color & 0xFF000000) | (color & 0xFCFCFC) >> 2);
        graphics.drawString(text, x + 1, y + 8);
        use(color);
        graphics.drawString(text, x, y + 7);
        return x + textRenderer.method_1727(text) + 1;
    }

    private void use(int argb) {
        Matrix4f m = matrices.stack.peek();
        // Only the 2D part of the matrix is applied, so depth is dropped, unlike the game, which
        // uses the whole matrix.
        graphics.setTransform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        graphics.setColor(new Color(argb, true));
    }
}
