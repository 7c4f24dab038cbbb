/*
 * Covers the three-slot artifact inventory attached to each player. It checks what a slot accepts,
 * how the slots carry over to a respawned player, and how loading a saved tag cleans up bad
 * entries. It also checks the timed effects that equipped artifacts grant as the host ticks.
 */
package dev.codex.artifactbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Launcher;

class ArtifactSlotsTest {
    @BeforeAll
    static void load() throws Exception { Launcher.load(); }

    /**
     * Fails the test at once if the player has no artifact inventory, rather than letting a later
     * call hit an empty Optional.
     */
    static ArtifactSlots.ArtifactInventory slots(ServerPlayer player) { return ArtifactSlots.get(player).orElseThrow(IllegalStateException::new); }

    static ServerPlayer playerWith(Item... artifacts) {
        ServerPlayer player = Host.login();
        // Puts the i-th given artifact into slot i for real (simulate is false), so at most three
        // artifacts can be passed.
        for (int i = 0; i < artifacts.length; i++) slots(player).insertItem(i, new ItemStack(artifacts[i]), false);
        return player;
    }

    @Test
    void slotsTakeOneArtifactEachAndCarryOverOnRespawn() {
        ServerPlayer player = Host.login();
        ArtifactSlots.ArtifactInventory inv = slots(player);
        assertEquals(3, inv.getSlots());
        // The cloth is not an artifact, so the slot refuses it and hands the same item back.
        assertTrue(inv.insertItem(0, new ItemStack(ModContent.CURSED_CLOTH.get()), false).m_150930_(ModContent.CURSED_CLOTH.get()));
        // Two charms are offered, one is taken, and a stack of one is returned, because each slot
        // holds a single artifact.
        assertEquals(1, inv.insertItem(0, new ItemStack(ModContent.SUN_CHARM.get(), 2), false).m_41613_());
        // Slot 0 already holds a charm, so another charm comes straight back.
        assertTrue(inv.insertItem(0, new ItemStack(ModContent.SUN_CHARM.get()), false).m_150930_(ModContent.SUN_CHARM.get()));
        inv.insertItem(2, new ItemStack(ModContent.ECHO_BELL.get()), false);

        ServerPlayer respawned = Host.respawn(player);
        ArtifactSlots.ArtifactInventory carried = slots(respawned);
        assertTrue(carried.getStackInSlot(0).m_150930_(ModContent.SUN_CHARM.get()) && carried.getStackInSlot(2).m_150930_(ModContent.ECHO_BELL.get()));
        // The respawned player gets equal contents in a new stack object, so a change to one
        // player's slot cannot reach the other.
        assertNotSame(inv.getStackInSlot(0), carried.getStackInSlot(0));
        assertFalse(ArtifactSlots.get(player).isPresent());
    }

    @Test
    void loadingDropsNonArtifactsAndCutsStacksToOne() {
        CompoundTag saved = new CompoundTag();
        // Builds a save with the non-artifact cloth in slot 0 and a stack of two charms in slot 1.
        CompoundTag cloth = new ItemStack(ModContent.CURSED_CLOTH.get()).save(new CompoundTag()), charms = new ItemStack(ModContent.SUN_CHARM.get(), 2).save(new CompoundTag());
        cloth.m_128405_("Slot", 0);
        charms.m_128405_("Slot", 1);
        saved.m_128365_("Items", List.of(cloth, charms));
        ArtifactSlots slots = new ArtifactSlots();
        slots.deserializeNBT(saved);
        // After loading, only slot 1 is left and its count is cut to one, while the cloth is
        // dropped.
        assertTrue(slots.serializeNBT().getList("Items").stream().allMatch(item -> item.m_128451_("Slot") == 1 && item.m_128451_("Count") == 1));
        assertEquals(1, slots.serializeNBT().getList("Items").size());
    }

    @Test
    void equippedArtifactsGiveTheirEffectsEveryHundredTicks() {
        ServerPlayer player = playerWith(ModContent.SUN_CHARM.get(), ModContent.IRON_HEART.get()), empty = playerWith();
        while (player.f_19797_ < 99) Host.tick();
        assertTrue(player.effects.isEmpty());
        Host.tick();
        // Two artifacts give four effects, each for 140 ticks, and a player with empty slots gets
        // none.
        assertEquals(Map.of(MobEffects.f_19600_, 140, MobEffects.f_19619_, 140, MobEffects.f_19606_, 140, MobEffects.f_19597_, 140), durations(player));
        assertTrue(empty.effects.isEmpty());
    }

    @Test
    void theClownMaskGivesOneGoodAndOneBadEffectEverySixHundredTicks() {
        ServerPlayer player = playerWith(ModContent.CLOWN_MASK.get());
        while (player.f_19797_ < 599) Host.tick();
        assertTrue(player.effects.isEmpty());
        Host.tick();
        // The mask fires on the six-hundredth tick and adds exactly two effects, each lasting 300
        // ticks.
        assertEquals(List.of(300, 300), List.copyOf(durations(player).values()));
        // The first effect comes from the good list and the second from the bad list, which relies
        // on the player's effect map keeping insertion order.
        assertTrue(List.of(MobEffects.f_19605_, MobEffects.f_19596_, MobEffects.f_19600_, MobEffects.f_19606_, MobEffects.f_19598_).contains(List.copyOf(player.effects.keySet()).get(0)));
        assertTrue(List.of(MobEffects.f_19614_, MobEffects.f_19597_, MobEffects.f_19613_, MobEffects.f_19610_, MobEffects.f_19612_).contains(List.copyOf(player.effects.keySet()).get(1)));
    }

    /**
     * Maps each active effect to its duration in the player's own iteration order, so values can
     * be compared as an ordered list.
     */
    static Map<Object, Integer> durations(ServerPlayer player) {
        Map<Object, Integer> out = new LinkedHashMap<>();
        for (MobEffectInstance effect : player.effects.values()) out.put(effect.effect(), effect.duration());
        return out;
    }
}
