// Stand-in for Minecraft's EmptyLootItem: a pool entry that gives nothing.
package net.minecraft.world.level.storage.loot.entries;

public class EmptyLootItem extends LootItem {
    private EmptyLootItem() { super(null); }
    public static LootItem m_79533_() { return new EmptyLootItem(); }
}
