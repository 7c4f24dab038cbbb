/*
 * Loads the mod once and checks that each ModContent registry object resolves to the expected
 * runtime object. Artifacts must be exactly ArtifactItem and materials exactly Item. The special
 * items, menus, sound, tab and feature need only be instances of their types. Spawn eggs must
 * point at their entity types, and each entity type must create its own entity class.
 */
package dev.codex.artifactbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Launcher;

class StartTest {
    @Test
    void everyRegistryObjectResolvesToTheClassModContentGivesIt() throws Exception {
        // Loading must happen before the first get(), since every check below resolves registry
        // objects.
        Launcher.load();
        // getClass equality is used, so a subclass of ArtifactItem would fail here.
        List.of(ModContent.CLOWN_MASK, ModContent.SUN_CHARM, ModContent.VOID_EYE, ModContent.IRON_HEART, ModContent.FROST_LOCKET, ModContent.WIND_FEATHER,
                ModContent.BLOOD_IDOL, ModContent.ECHO_BELL).forEach(artifact -> assertEquals(ArtifactItem.class, artifact.get().getClass()));
        List.of(ModContent.ARTIFACT_CORE, ModContent.CURSED_CLOTH, ModContent.RESONANT_ALLOY, ModContent.VOID_CHEST_CORE, ModContent.VOID_STORAGE_UPGRADE)
                .forEach(material -> assertEquals(Item.class, material.get().getClass()));
        // assertInstanceOf accepts subclasses, unlike the exact-class checks above.
        Map.of(ModContent.VOID_RING, VoidRingItem.class, ModContent.RINGMASTER_CANE, RingmasterCaneItem.class, ModContent.ARTIFACT_MENU, MenuType.class,
                ModContent.VOID_RING_MENU, MenuType.class, ModContent.CLOWN_NOSE_HONK, SoundEvent.class, ModContent.TAB, CreativeModeTab.class,
                ModContent.ABANDONED_CIRCUS, AbandonedCircusFeature.class).forEach((object, type) -> assertInstanceOf(type, object.get()));
        // The cast throws ClassCastException if an egg is not a ForgeSpawnEggItem, which fails the
        // test before any comparison.
        Map.of(ModContent.CLOWN_SPAWN_EGG, ModContent.CLOWN, ModContent.MIME_SPAWN_EGG, ModContent.MIME, ModContent.STRONGMAN_SPAWN_EGG, ModContent.STRONGMAN,
                ModContent.RINGMASTER_SPAWN_EGG, ModContent.RINGMASTER).forEach((egg, type) -> assertEquals(type.get(), ((ForgeSpawnEggItem) egg.get()).getType()));
        Map.of(ModContent.CLOWN, ClownEntity.class, ModContent.MIME, MimeEntity.class, ModContent.STRONGMAN, StrongmanEntity.class, ModContent.RINGMASTER, RingmasterEntity.class)
                .forEach((type, entity) -> assertEquals(entity, type.get().m_20615_(Host.LEVEL).getClass()));
        // The structure type must hand back the very codec object AbstractCircusStructure exposes.
        assertEquals(AbandonedCircusStructure.CODEC, ModContent.ABANDONED_CIRCUS_STRUCTURE.get().codec());
        // Both lists are compared whole, so the tab must list every registered item, in
        // registration order, with nothing extra.
        assertEquals(ModContent.ITEMS.getEntries().stream().map(RegistryObject::get).toList(), ModContent.TAB.get().items().stream().map(s -> s.m_41720_()).toList());
    }
}
