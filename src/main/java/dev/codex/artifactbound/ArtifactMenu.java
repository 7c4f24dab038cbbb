/*
 * Container menu with the player's three artifact slots, taken from the capability, as menu slots
 * 0 to 2. The 27 main inventory slots follow as menu slots 3 to 29, then the 9 hotbar slots as 30
 * to 38. Shift-clicking moves items between the artifact slots and the player's slots and accepts
 * only artifact items going in.
 */
package dev.codex.artifactbound;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/** Menu showing the three artifact slots above the player inventory. */
public final class ArtifactMenu extends AbstractContainerMenu {
    public ArtifactMenu(int id, Inventory inv) {
        super(ModContent.ARTIFACT_MENU.get(), id);
        // Throws IllegalStateException when the player has no artifact capability, so the menu
        // cannot be opened without one.
        IItemHandler artifacts = ArtifactSlots.get(inv.f_35978_).orElseThrow(IllegalStateException::new);
        for (int i = 0; i < 3; i++) m_38897_(new SlotItemHandler(artifacts, i, 62 + i * 27, 35));
        // Inventory index c + r*9 + 9 skips the hotbar indices 0 to 8, which are added on the next
        // line.
        for (int r = 0; r < 3; r++) for (int c = 0; c < 9; c++) m_38897_(new Slot(inv, c + r * 9 + 9, 8 + c * 18, 84 + r * 18));
        for (int c = 0; c < 9; c++) m_38897_(new Slot(inv, c, 8 + c * 18, 142));
    }

    /**
     * Always returns true, so the menu never closes on its own because of distance or a missing
     * block.
     */
    @Override public boolean m_6875_(Player player) { return true; }

    @Override public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_(), copy = stack.m_41777_();
        // From an artifact slot, the item moves into the player slots, filling from the end (the
        // true argument), which means the hotbar first.
        if (index < 3) {
            if (!m_38903_(stack, 3, f_38839_.size(), true)) return ItemStack.f_41583_;
        } else if (stack.m_41720_() instanceof ArtifactItem) {
            // Only artifact items move into slots 0 to 2. Other items get an empty result and do
            // not move.
            if (!m_38903_(stack, 0, 3, false)) return ItemStack.f_41583_;
        } else return ItemStack.f_41583_;
        // An emptied slot is cleared; otherwise the slot is notified that its stack changed.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return copy;
    }
}
