// Stand-in for Forge's SlotItemHandler: a menu slot that reads and writes an item handler.
package net.minecraftforge.items;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler handler;
    public SlotItemHandler(IItemHandler handler, int index, int x, int y) { super(new SimpleContainer(0), index, x, y); this.handler = handler; }
    @Override public ItemStack m_7993_() { return handler.getStackInSlot(m_150661_()); }
    /**
     * Requires an ItemStackHandler here, while Forge's slot accepts any IItemHandlerModifiable.
     */
    @Override public void m_5852_(ItemStack stack) { ((ItemStackHandler) handler).setStackInSlot(m_150661_(), stack); }
    @Override public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && handler.isItemValid(m_150661_(), stack); }
    @Override public int limit() { return handler.getSlotLimit(m_150661_()); }
}
