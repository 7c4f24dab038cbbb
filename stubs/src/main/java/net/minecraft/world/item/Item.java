// Stand-in for Minecraft's Item: its properties, its use and its tooltip.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    public final int maxStackSize;
    public final int maxDamage;
    public final Rarity rarity;
    public final boolean fireResistant;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        rarity = properties.rarity;
        fireResistant = properties.fireResistant;
    }
    public ItemStack m_7968_() { return new ItemStack(this); }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { return new InteractionResultHolder<>(InteractionResult.PASS, player.m_21120_(hand)); }
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
        /**
         * Has no check; Minecraft's properties throw when durability was already set.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        public Properties m_41497_(Rarity value) { rarity = value; return this; }
        public Properties m_41486_() { fireResistant = true; return this; }
        public Properties m_41503_(int durability) { maxDamage = durability; maxStackSize = 1; return this; }
    }
}
