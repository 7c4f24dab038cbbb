package dev.codex.artifactbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Launcher;

class RingmasterCaneTest {
    @BeforeAll
    static void load() throws Exception { Launcher.load(); }

    @Test
    void aUseHurtsPushesAndMarksNearbyMobsThenCoolsDown() {
        ServerPlayer player = Host.login();
        player.m_7678_(1000, 64, 0, 0, 0);
        ItemStack cane = new ItemStack(ModContent.RINGMASTER_CANE.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, cane);
        ClownEntity near = ModContent.CLOWN.get().m_20615_(Host.LEVEL), far = ModContent.CLOWN.get().m_20615_(Host.LEVEL);
        // The near clown stands 3 blocks east of the player and the far one 8 blocks, both on the
        // same z. The cane's reach must fall between those distances for the checks below to hold.
        near.m_7678_(1003, 64, 0, 0, 0);
        far.m_7678_(1008, 64, 0, 0, 0);
        Host.LEVEL.m_7967_(near);
        Host.LEVEL.m_7967_(far);

        assertEquals(InteractionResult.CONSUME, Host.use(player, InteractionHand.MAIN_HAND).result());
        // The far clown keeps 36 health and the near one drops to 32, so one use deals 4 damage.
        assertEquals(32.0F, near.m_21223_());
        // The push is along +x only, which is away from the player at x 1000 with equal z.
        assertTrue(near.deltaMovement.f_82479_ > 0 && near.deltaMovement.f_82481_ == 0);
        // Comparing as a list makes the order of the two effects part of the check, not just their
        // presence.
        assertEquals(List.of(new MobEffectInstance(MobEffects.f_19613_, 120, 1), new MobEffectInstance(MobEffects.f_19619_, 160, 0)), List.copyOf(near.effects.values()));
        assertEquals(36.0F, far.m_21223_());
        assertTrue(far.effects.isEmpty());
        // After one use the stack's Damage tag reads 4.
        assertEquals(4, cane.m_41783_().m_128451_("Damage"));
        assertEquals(160, player.m_36335_().remaining.get(ModContent.RINGMASTER_CANE.get()));

        // During the 160-tick cooldown a second use fails and changes nothing: health and Damage
        // stay as they were.
        assertEquals(InteractionResult.FAIL, Host.use(player, InteractionHand.MAIN_HAND).result());
        assertEquals(32.0F, near.m_21223_());
        assertEquals(4, cane.m_41783_().m_128451_("Damage"));
        // Ticking exactly the 160 cooldown ticks is enough to make the cane usable again.
        for (int i = 0; i < 160; i++) Host.tick();
        assertEquals(InteractionResult.CONSUME, Host.use(player, InteractionHand.MAIN_HAND).result());
    }

    @Test
    void theTooltipNamesTheAbilityAndTheCooldown() {
        List<Component> tooltip = new ArrayList<>();
        // The level argument is passed as null, so the tooltip cannot depend on a level.
        ModContent.RINGMASTER_CANE.get().m_7373_(new ItemStack(ModContent.RINGMASTER_CANE.get()), null, tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of(Component.m_237115_("item.artifactbound.ringmaster_cane.ability").m_130940_(ChatFormatting.LIGHT_PURPLE),
                Component.m_237115_("item.artifactbound.ringmaster_cane.cooldown").m_130940_(ChatFormatting.DARK_GRAY)), tooltip);
    }
}
