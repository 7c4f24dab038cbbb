/*
 * Checks that the mod adds its loot pools to the listed vanilla chest tables and leaves other
 * tables alone. A one-roll materials pool goes into every listed table, and some tables also get a
 * one-roll pool for a single artifact. A second test rolls the dungeon table many times to show
 * that at most one material comes out per chest.
 */
package dev.codex.artifactbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Launcher;

class DungeonLootTest {
    @BeforeAll
    static void load() throws Exception { Launcher.load(); }

    static List<String> pools(String table) {
        List<String> out = new ArrayList<>();
        for (LootPool pool : Host.loadLootTable(new ResourceLocation("minecraft", "chests/" + table)).pools) {
            // Writes each pool as its name and roll count followed by item=weight pairs, showing a
            // null item as "empty". The substring drops the first two characters of the default
            // stack's text, leaving only the item id the expected strings use.
            out.add(pool.name + " " + pool.rolls.value() + pool.entries.stream().map(e -> " " + (e.item == null ? "empty" : e.item.m_7968_().toString().substring(2)) + "=" + e.weight()).reduce("", String::concat));
        }
        return out;
    }

    @Test
    void listedChestsGetTheirPoolsAndOthersNothing() {
        // The weights add up to 55+18+14+6+3 = 96, so a roll gives nothing 55 times in 96.
        String materials = "artifactbound_exploration 1.0 empty=55 artifactbound:cursed_cloth=18 artifactbound:resonant_alloy=14 artifactbound:artifact_core=6 artifactbound:wind_feather=3";
        for (String table : List.of("simple_dungeon", "abandoned_mineshaft", "stronghold_corridor", "woodland_mansion")) assertEquals(List.of(materials), pools(table));
        // The igloo pool gives the frost locket once in 19 rolls (1 against 18 empty).
        assertEquals(List.of(materials, "artifactbound_frost_locket 1.0 empty=18 artifactbound:frost_locket=1"), pools("igloo_chest"));
        for (String table : List.of("nether_bridge", "bastion_bridge", "bastion_hoglin_stable", "bastion_other", "bastion_treasure"))
            assertEquals(List.of(materials, "artifactbound_blood_idol 1.0 empty=24 artifactbound:blood_idol=1"), pools(table));
        assertEquals(List.of(materials, "artifactbound_echo_bell 1.0 empty=12 artifactbound:echo_bell=1"), pools("ancient_city"));
        // A table that is not in the list gets no pools at all.
        assertEquals(List.of(), pools("village/village_weaponsmith"));
    }

    @Test
    void aRolledDungeonChestGivesAtMostOneMaterial() {
        LootTable table = Host.loadLootTable(new ResourceLocation("minecraft", "chests/simple_dungeon"));
        RandomSource random = new RandomSource(7);
        Set<Object> seen = new java.util.HashSet<>();
        for (int i = 0; i < 500; i++) {
            // The materials pool makes one roll, so a chest gives at most one item.
            List<ItemStack> loot = table.roll(random);
            assertTrue(loot.size() <= 1);
            loot.forEach(stack -> seen.add(stack.m_41720_()));
        }
        // With seed 7, five hundred rolls must turn up all four materials.
        assertEquals(Set.of(ModContent.CURSED_CLOTH.get(), ModContent.RESONANT_ALLOY.get(), ModContent.ARTIFACT_CORE.get(), ModContent.WIND_FEATHER.get()), seen);
    }
}
