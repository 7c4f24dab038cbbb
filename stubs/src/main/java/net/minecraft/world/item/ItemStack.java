// Stand-in for Minecraft's ItemStack: an item, a count and a tag (wear is the tag's Damage).
package net.minecraft.world.item;

import java.util.Objects;
import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    /**
     * Gives null for an empty stack; Minecraft's gives the air item.
     */
    public Item m_41720_() { return m_41619_() ? null : item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int value) { count = value; }
    public void m_41774_(int amount) { count -= amount; }
    public boolean m_150930_(Item other) { return !m_41619_() && item == other; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public ItemStack m_41777_() { if (m_41619_()) return f_41583_; ItemStack copy = new ItemStack(item, count); copy.tag = tag == null ? null : tag.copy(); return copy; }
    public int maxStackSize() { return m_41619_() ? 64 : item.maxStackSize; }
    public boolean sameItemSameTags(ItemStack other) { return item == other.item && Objects.equals(tag, other.tag); }
    public ItemStack split(int amount) { ItemStack part = m_41777_(); part.count = Math.min(amount, count); count -= part.count; return part; }

    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        // Ignores the Unbreakable tag, Unbreaking and creative mode, all of which Minecraft's
        // stack checks.
        if (item == null || item.maxDamage <= 0) return;
        int damage = m_41784_().m_128451_("Damage") + amount;
        tag.m_128405_("Damage", damage);
        // Shrinks before calling onBroken; Minecraft's stack calls onBroken first.
        if (damage >= item.maxDamage) { m_41774_(1); tag.m_128405_("Damage", 0); onBroken.accept(entity); }
    }

    public CompoundTag save(CompoundTag out) {
        out.m_128365_("id", Registry.of(ForgeRegistries.ITEMS.getRegistryKey()).getKey(item).toString());
        out.m_128405_("Count", count);
        if (tag != null) out.m_128365_("tag", tag.copy());
        return out;
    }
    public static ItemStack of(CompoundTag saved) {
        Item item = Registry.of(ForgeRegistries.ITEMS.getRegistryKey()).entries.get(new ResourceLocation(saved.getString("id")));
        if (item == null) return f_41583_;
        ItemStack stack = new ItemStack(item, saved.m_128451_("Count"));
        if (saved.m_128441_("tag")) stack.tag = saved.m_128469_("tag").copy();
        return stack;
    }
    @Override public String toString() { return m_41619_() ? "empty" : count + " " + Registry.of(ForgeRegistries.ITEMS.getRegistryKey()).getKey(item); }
}
