// Stand-in for Minecraft's ContainerHelper: saves and loads stacks as an Items list with their slot numbers.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        List<CompoundTag> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).m_41619_()) continue;
            CompoundTag entry = new CompoundTag();
            // Kept as an int here; the game stores a byte, read back masked to 0 to 255.
            entry.m_128405_("Slot", i);
            list.add(items.get(i).save(entry));
        }
        tag.m_128365_("Items", list);
        return tag;
    }
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        for (CompoundTag entry : tag.getList("Items")) {
            int slot = entry.m_128451_("Slot");
            if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.of(entry));
        }
    }
}
