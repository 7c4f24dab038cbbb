/*
 * Sword item with a right-click area ability. On use, the server knocks back and damages nearby
 * living entities and applies two effects to them. It then emits particles and a sound, spends
 * durability and starts an item cooldown. World changes happen only in the server branch, while
 * the client just returns the use result. The tooltip adds two translated lines.
 */
package dev.codex.artifactbound;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class RingmasterCaneItem extends SwordItem {
    /**
     * Passed to m_41524_ after each use. While m_41519_ reports this item for the player, use does
     * nothing.
     */
    private static final int COOLDOWN = 160;

    public RingmasterCaneItem(Item.Properties properties) {
        // SwordItem's constructor takes the tier, an attack damage bonus of 4 and an attack speed
        // modifier of -2.5.
        super(Tiers.NETHERITE, 4, -2.5f, properties.m_41503_(1561));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // This check runs before the side split, so both client and server refuse the use while
        // the item is still marked.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            // Targets are LivingEntity instances in the player's box grown by 5. The player,
            // entities failing m_6084_ and entities for which player.m_7307_ returns true are
            // excluded.
            List<LivingEntity> targets = level.m_6443_(LivingEntity.class, player.m_20191_().m_82400_(5.0D),
                    candidate -> candidate != player && candidate.m_6084_() && !player.m_7307_(candidate));
            for (LivingEntity target : targets) {
                Vec3 away = target.m_20182_().m_82546_(player.m_20182_());
                // A near-zero offset (m_82556_ below 0.01, the target sharing the player's
                // position) is replaced by player.m_20154_(), so m_82541_ gets a nonzero vector.
                if (away.m_82556_() < 0.01D) {
                    away = player.m_20154_();
                }
                away = away.m_82541_();
                // The x and z components are negated when passed to m_147240_ with strength 1.35.
                target.m_147240_(1.35D, -away.f_82479_, -away.f_82481_);
                target.m_6469_(level.m_269111_().m_269425_(), 4.0f);
                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120, 1));
                target.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 160, 0));
            }

            serverLevel.m_8767_(ParticleTypes.f_123771_, player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(), 55, 2.3D, 0.8D, 2.3D, 0.12D);
            serverLevel.m_8767_(ParticleTypes.f_123809_, player.m_20185_(), player.m_20186_() + 0.8D, player.m_20189_(), 35, 2.0D, 0.5D, 2.0D, 0.2D);
            serverLevel.m_5594_(null, player.m_20183_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 1.0f, 0.75f);
            // The durability cost of 4 is charged before the cooldown starts. The callback
            // receives the player and the hand that held the stack.
            stack.m_41622_(4, player, owner -> owner.m_21190_(hand));
            player.m_36335_().m_41524_(this, COOLDOWN);
        }

        // The flag that gates the server branch is passed as the second argument, so client and
        // server return different holders for the same stack.
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.artifactbound.ringmaster_cane.ability").m_130940_(ChatFormatting.LIGHT_PURPLE));
        tooltip.add(Component.m_237115_("item.artifactbound.ringmaster_cane.cooldown").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
