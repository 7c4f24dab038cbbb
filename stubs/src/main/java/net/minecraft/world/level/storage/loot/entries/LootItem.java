// Stand-in for Minecraft's LootItem: a pool entry giving one item, with its weight.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;

public class LootItem {
    public final Item item;
    private int weight = 1;
    protected LootItem(Item item) { this.item = item; }
    public static LootItem m_79579_(Item item) { return new LootItem(item); }
    public LootItem m_79707_(int value) { weight = value; return this; }
    public int weight() { return weight; }
}
