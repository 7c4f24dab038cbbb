// Stand-in for Minecraft's AbstractContainerMenu: its type, id and slots, and moving a stack into a range of them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final MenuType<?> menuType;
    public final int containerId;
    public final List<Slot> f_38839_ = new ArrayList<>();
    protected AbstractContainerMenu(MenuType<?> type, int id) { menuType = type; containerId = id; }
    protected Slot m_38897_(Slot slot) { slot.f_40219_ = f_38839_.size(); f_38839_.add(slot); return slot; }
    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);
    /**
     * Does nothing; Minecraft's menu returns the carried stack to the player here.
     */
    public void m_6877_(Player player) {}

    /** Merges into like stacks first, then fills empty slots, each within the slot's rule and limit. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack held = slot.m_7993_();
                if (held.m_41619_() == (pass == 0) || !slot.m_5857_(stack) || !held.m_41619_() && !held.sameItemSameTags(stack)) continue;
                int room = Math.min(slot.limit(), stack.maxStackSize()) - held.m_41613_();
                if (room <= 0) continue;
                // Keeps filling further empty slots with the rest; Minecraft's menu stops after
                // the first empty slot.
                if (held.m_41619_()) slot.m_5852_(stack.split(room));
                else { int move = Math.min(room, stack.m_41613_()); held.m_41764_(held.m_41613_() + move); stack.m_41774_(move); slot.m_6654_(); }
                moved = true;
            }
        }
        return moved;
    }
}
