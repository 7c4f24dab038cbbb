// Stand-in for Minecraft's Slot: one slot of a container shown at a position.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    public final int f_40219_, x, y;
    public Slot(Container container, int index, int x, int y) { this.container = container; f_40219_ = index; this.x = x; this.y = y; }
    public ItemStack m_7993_() { return container.m_8020_(f_40219_); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public void m_5852_(ItemStack stack) { container.m_6836_(f_40219_, stack); }
    public void m_6654_() {}
    public boolean m_5857_(ItemStack stack) { return true; }
    public boolean m_8010_(Player player) { return true; }
    public int limit() { return 64; }
}
