// Stand-in for Minecraft's Screen: a title and the window size, with a dimmed background.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    public int width, height;
    protected Screen(Component title) { this.title = title; }
    public void init(int width, int height) { this.width = width; this.height = height; }
    /**
     * Draws nothing; Minecraft's renders widgets.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partial) {}
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, width, height, 0xC0101010); }
}
