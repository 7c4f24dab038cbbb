// Stand-in for Minecraft's GuiGraphics: fills rectangles into an image that can be saved as PNG.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public class GuiGraphics {
    public final BufferedImage image;
    /**
     * Paints into an in-memory ARGB BufferedImage instead of Minecraft's render buffers.
     */
    public GuiGraphics(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB); }
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        g.dispose();
    }
    public void save(Path file) throws IOException { ImageIO.write(image, "png", file.toFile()); }
}
