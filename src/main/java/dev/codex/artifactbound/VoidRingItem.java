/*
 * Stores items inside a ring stack whose capacity grows with an upgrade level kept in the stack's
 * "VoidLevel" tag. Using the ring while m_6144_ is true and the upgrade item is in the other hand
 * raises the level. Any other use opens VoidRingMenu for the holding player and sends the hand and
 * slot count in a buffer that VoidRingMenu.client reads back in the same order. The tooltip
 * reports the derived capacity and the level.
 */
package dev.codex.artifactbound;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public final class VoidRingItem extends Item {
    /**
     * Capacity is BASE_SLOTS plus SLOTS_PER_LEVEL per level, so levels 0 to 3 give 15, 24, 33 and
     * 42 slots.
     */
    public static final int BASE_SLOTS = 15;
    public static final int SLOTS_PER_LEVEL = 9;
    public static final int MAX_LEVEL = 3;

    public VoidRingItem(Properties properties) { super(properties); }

    /**
     * Clamps whatever integer the tag holds to 0..MAX_LEVEL, so an out-of-range value such as 7
     * reads as 3 and a negative one reads as 0.
     */
    public static int level(ItemStack stack) { return Math.min(MAX_LEVEL, Math.max(0, stack.m_41784_().m_128451_("VoidLevel"))); }
    public static int slots(ItemStack stack) { return BASE_SLOTS + level(stack) * SLOTS_PER_LEVEL; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack ring = player.m_21120_(hand);
        // The opposite hand is checked for the upgrade item, which lets the ring be held in either
        // hand.
        ItemStack other = player.m_21120_(hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
        if (player.m_6144_() && other.m_150930_(ModContent.VOID_STORAGE_UPGRADE.get())) {
            int current = level(ring);
            // At max level the upgrade is not consumed and the use fails, with the message shown
            // only where f_46443_ is false.
            if (current >= MAX_LEVEL) {
                if (!level.f_46443_) player.m_5661_(Component.m_237115_("message.artifactbound.void_ring.max"), true);
                return InteractionResultHolder.m_19100_(ring);
            }
            // The level change, item consumption and message happen only where f_46443_ is false;
            // the other side just returns the holder with f_46443_ as its flag.
            if (!level.f_46443_) {
                ring.m_41784_().m_128405_("VoidLevel", current + 1);
                // The upgrade item is kept when the player's f_35937_ ability flag is set.
                if (!player.m_150110_().f_35937_) other.m_41774_(1);
                player.m_5661_(Component.m_237110_("message.artifactbound.void_ring.upgraded", slots(ring)), true);
            }
            return InteractionResultHolder.m_19092_(ring, level.f_46443_);
        }

        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer) {
            // The lambda captures ring and hand, so the menu works on the very stack in the
            // player's hand and saves back into it.
            NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((id, inventory, ignored) -> new VoidRingMenu(id, inventory, ring, hand), Component.m_237115_("screen.artifactbound.void_ring")), data -> {
                // The write order, the hand byte and then the slot count, must match the reads in
                // VoidRingMenu.client.
                data.writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1);
                data.m_130130_(slots(ring));
            });
        }
        return InteractionResultHolder.m_19092_(ring, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237110_("item.artifactbound.void_ring.storage", slots(stack)).m_130940_(ChatFormatting.DARK_PURPLE));
        tooltip.add(Component.m_237110_("item.artifactbound.void_ring.level", level(stack), MAX_LEVEL).m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("item.artifactbound.void_ring.upgrade_hint").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
