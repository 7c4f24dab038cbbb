// Stand-in for Forge's ItemStackHandler: keeps its stacks, inserts within each slot's rule and limit, saves them with their slot numbers.
package net.minecraftforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandler, INBTSerializable<CompoundTag> {
    protected NonNullList<ItemStack> stacks;
    public ItemStackHandler(int size) { stacks = NonNullList.m_122780_(size, ItemStack.f_41583_); }
    @Override public int getSlots() { return stacks.size(); }
    @Override public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
    public void setStackInSlot(int slot, ItemStack stack) { stacks.set(slot, stack); onContentsChanged(slot); }
    @Override public int getSlotLimit(int slot) { return 64; }
    @Override public boolean isItemValid(int slot, ItemStack stack) { return true; }
    protected void onContentsChanged(int slot) {}

    @Override public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack held = stacks.get(slot);
        if (stack.m_41619_() || !isItemValid(slot, stack) || !held.m_41619_() && !held.sameItemSameTags(stack)) return stack;
        int move = Math.min(Math.min(getSlotLimit(slot), stack.maxStackSize()) - held.m_41613_(), stack.m_41613_());
        if (move <= 0) return stack;
        ItemStack rest = stack.m_41777_();
        ItemStack moved = rest.split(move);
        if (!simulate) {
            if (held.m_41619_()) stacks.set(slot, moved); else held.m_41764_(held.m_41613_() + move);
            onContentsChanged(slot);
        }
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    @Override public CompoundTag serializeNBT() {
        // Slot numbers go through ContainerHelper, which stores them as bytes, while Forge's
        // handler writes its own int slot tags.
        CompoundTag tag = ContainerHelper.m_18973_(new CompoundTag(), stacks);
        tag.m_128405_("Size", stacks.size());
        return tag;
    }
    @Override public void deserializeNBT(CompoundTag tag) {
        // No onLoad follows the read, unlike Forge's handler.
        stacks = NonNullList.m_122780_(tag.m_128441_("Size") ? tag.m_128451_("Size") : stacks.size(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, stacks);
    }
}
