// Stand-in for Minecraft's Slot: one slot of a container shown at a position, with its index in the menu set when added.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Container container;
    private final int slot;
    public int f_40219_;
    public final int x, y;
    public Slot(Container container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }
    public int m_150661_() { return slot; }
    public ItemStack m_7993_() { return container.m_8020_(slot); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public void m_5852_(ItemStack stack) { container.m_6836_(slot, stack); }
    /**
     * Empty here; Minecraft's Slot marks its container as changed.
     */
    public void m_6654_() {}
    public boolean m_5857_(ItemStack stack) { return true; }
    public boolean m_8010_(Player player) { return true; }
    public int limit() { return 64; }
}
