// Stand-in for Minecraft's LootTable: its pools, rolled with a random source.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public final List<LootPool> pools = new ArrayList<>();
    public void addPool(LootPool pool) { pools.add(pool); }
    public List<ItemStack> roll(RandomSource random) {
        List<ItemStack> out = new ArrayList<>();
        // Each pool rolls its constant count with no loot context, bonus rolls or conditions,
        // unlike Minecraft's table.
        for (LootPool pool : pools) for (int i = 0; i < (int) pool.rolls.value(); i++) pool.pick(random).ifPresent(out::add);
        return out;
    }
}
