// Stand-in for Minecraft's AbstractContainerScreen: centred from its image size; render draws its background. Text and items are not drawn.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    public int f_97726_ = 176, f_97727_ = 166, f_97731_ = 72, f_97735_, f_97736_;
    public final T f_97732_;
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { super(title); f_97732_ = menu; }
    @Override public void init(int width, int height) { super.init(width, height); f_97735_ = (width - f_97726_) / 2; f_97736_ = (height - f_97727_) / 2; }
    protected abstract void m_7286_(GuiGraphics graphics, float partial, int mouseX, int mouseY);
    @Override public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partial) { m_7286_(graphics, partial, mouseX, mouseY); }
    /**
     * The body is empty here, whereas Minecraft's draws the tooltip of the hovered slot's item.
     */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {}
}
