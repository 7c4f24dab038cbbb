// Stand-in for Minecraft's CreativeModeTab: a title, an icon and the items its generator lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
    public final Component title;
    public final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;
    private CreativeModeTab(Builder b) { title = b.title; icon = b.icon; generator = b.generator; }
    public static Builder builder() { return new Builder(); }
    /**
     * Runs the generator on every call; Minecraft's tab builds its contents once and keeps them.
     */
    public List<ItemStack> items() { List<ItemStack> out = new ArrayList<>(); generator.accept(new ItemDisplayParameters(), item -> out.add(new ItemStack(item))); return out; }

    public record ItemDisplayParameters() {}
    public interface Output { void m_246326_(Item item); }
    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters params, Output output); }

    public static final class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator generator;
        public Builder m_257941_(Component value) { title = value; return this; }
        public Builder m_257737_(Supplier<ItemStack> value) { icon = value; return this; }
        public Builder m_257501_(DisplayItemsGenerator value) { generator = value; return this; }
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); }
    }
}
