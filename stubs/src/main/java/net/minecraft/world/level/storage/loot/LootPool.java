// Stand-in for Minecraft's LootPool: a name, its rolls and its weighted entries.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class LootPool {
    public final String name;
    public final ConstantValue rolls;
    public final List<LootItem> entries;
    private LootPool(Builder b) { name = b.name; rolls = b.rolls; entries = List.copyOf(b.entries); }
    public static Builder m_79043_() { return new Builder(); }
    /**
     * Draws one entry by weight alone, while Minecraft's pools also use conditions, functions, and
     * entry quality scaled by luck.
     */
    Optional<ItemStack> pick(RandomSource random) {
        int r = random.m_188503_(entries.stream().mapToInt(LootItem::weight).sum());
        for (LootItem entry : entries) if ((r -= entry.weight()) < 0) return Optional.ofNullable(entry.item).map(ItemStack::new);
        return Optional.empty();
    }

    public static final class Builder {
        private String name;
        private ConstantValue rolls = ConstantValue.m_165692_(1.0F);
        private final List<LootItem> entries = new ArrayList<>();
        public Builder name(String value) { name = value; return this; }
        public Builder m_165133_(ConstantValue value) { rolls = value; return this; }
        public Builder m_79076_(LootItem entry) { entries.add(entry); return this; }
        public LootPool m_79082_() { return new LootPool(this); }
    }
}
