// Stand-in for Minecraft's RandomizableContainerBlockEntity: a container keeping its loot table and seed.
package net.minecraft.world.level.block.entity;

import net.minecraft.resources.ResourceLocation;

public class RandomizableContainerBlockEntity extends BlockEntity {
    public ResourceLocation lootTable;
    public long lootTableSeed;
    public void m_59626_(ResourceLocation table, long seed) { lootTable = table; lootTableSeed = seed; }
}
