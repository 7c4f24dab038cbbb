/*
 * Declares the mod's registry entries under the artifactbound namespace (items, entity types,
 * menus, a sound, a creative tab, a feature, a structure type and a structure piece type) as
 * RegistryObject fields backed by eight DeferredRegisters. The fields are created during static
 * initialization. Each supplier runs only after register(IEventBus) has attached its
 * DeferredRegister to the mod bus and that register fires. Later fields read earlier ones through
 * get() inside suppliers: the spawn eggs take the entity-type objects, and the tab reads
 * CLOWN_MASK and ITEMS. As a result, nothing is resolved before registration.
 */
package dev.codex.artifactbound;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModContent {
    /**
     * ITEMS must stay above every field that calls artifact() or ITEMS.register. Static fields
     * initialize top to bottom, so a later declaration would still be null when those calls run.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "artifactbound");
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "artifactbound");
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "artifactbound");
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "artifactbound");
    /**
     * These four registers are created from vanilla registry keys instead of ForgeRegistries
     * constants. The key passed in fixes which registry their entries join.
     */
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "artifactbound");
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.f_256833_, "artifactbound");
    public static final DeferredRegister<StructureType<?>> STRUCTURES = DeferredRegister.create(Registries.f_256938_, "artifactbound");
    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECES = DeferredRegister.create(Registries.f_256786_, "artifactbound");

    /**
     * Each artifact comes from artifact() and differs from the others only in the Rarity it
     * passes.
     */
    public static final RegistryObject<Item> CLOWN_MASK = artifact("clown_mask", Rarity.EPIC);
    public static final RegistryObject<Item> SUN_CHARM = artifact("sun_charm", Rarity.UNCOMMON);
    public static final RegistryObject<Item> VOID_EYE = artifact("void_eye", Rarity.RARE);
    public static final RegistryObject<Item> IRON_HEART = artifact("iron_heart", Rarity.UNCOMMON);
    public static final RegistryObject<Item> FROST_LOCKET = artifact("frost_locket", Rarity.RARE);
    public static final RegistryObject<Item> WIND_FEATHER = artifact("wind_feather", Rarity.UNCOMMON);
    public static final RegistryObject<Item> BLOOD_IDOL = artifact("blood_idol", Rarity.RARE);
    public static final RegistryObject<Item> ECHO_BELL = artifact("echo_bell", Rarity.EPIC);

    /**
     * These are plain Item instances with no behaviour of their own. Three pass a Rarity to
     * m_41497_, and the other two use default properties.
     */
    public static final RegistryObject<Item> ARTIFACT_CORE = ITEMS.register("artifact_core", () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> CURSED_CLOTH = ITEMS.register("cursed_cloth", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RESONANT_ALLOY = ITEMS.register("resonant_alloy", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> VOID_CHEST_CORE = ITEMS.register("void_chest_core", () -> new Item(new Item.Properties().m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> VOID_STORAGE_UPGRADE = ITEMS.register("void_storage_upgrade", () -> new Item(new Item.Properties().m_41497_(Rarity.RARE)));
    /**
     * VOID_RING and RINGMASTER_CANE use their own Item subclasses, and both pass Rarity.EPIC.
     */
    public static final RegistryObject<Item> VOID_RING = ITEMS.register("void_ring", () -> new VoidRingItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));
    public static final RegistryObject<Item> RINGMASTER_CANE = ITEMS.register("ringmaster_cane", () -> new RingmasterCaneItem(new Item.Properties().m_41497_(Rarity.EPIC).m_41486_()));
    public static final RegistryObject<Feature<NoneFeatureConfiguration>> ABANDONED_CIRCUS = FEATURES.register("abandoned_circus", AbandonedCircusFeature::new);
    /**
     * The outer lambda is the registry supplier. The inner lambda is itself the StructureType, and
     * its single method hands back AbandonedCircusStructure.CODEC.
     */
    public static final RegistryObject<StructureType<AbandonedCircusStructure>> ABANDONED_CIRCUS_STRUCTURE = STRUCTURES.register("abandoned_circus", () -> () -> AbandonedCircusStructure.CODEC);
    /**
     * The CircusPiece constructor reference serves as the StructurePieceType, so that constructor
     * must keep the parameter list of the interface's single method.
     */
    public static final RegistryObject<StructurePieceType> ABANDONED_CIRCUS_PIECE = STRUCTURE_PIECES.register("abandoned_circus", () -> AbandonedCircusStructure.CircusPiece::new);

    /**
     * The ResourceLocation repeats the registry name. Renaming one without the other would make
     * the entry carry a different sound id.
     */
    public static final RegistryObject<SoundEvent> CLOWN_NOSE_HONK = SOUNDS.register("clown_nose_honk",
            () -> SoundEvent.m_262824_(new ResourceLocation("artifactbound", "clown_nose_honk")));
    /**
     * All four performers use MobCategory.MONSTER. Only the m_20699_ pair and the name differ
     * between them, and the name given to m_20712_ matches the registry name.
     */
    public static final RegistryObject<EntityType<ClownEntity>> CLOWN = ENTITIES.register("clown", () ->
            EntityType.Builder.m_20704_(ClownEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.65f, 1.95f)
                    .m_20712_("clown"));
    public static final RegistryObject<EntityType<MimeEntity>> MIME = ENTITIES.register("mime", () ->
            EntityType.Builder.m_20704_(MimeEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.6f, 1.95f)
                    .m_20712_("mime"));
    public static final RegistryObject<EntityType<StrongmanEntity>> STRONGMAN = ENTITIES.register("strongman", () ->
            EntityType.Builder.m_20704_(StrongmanEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9f, 2.25f)
                    .m_20712_("strongman"));
    public static final RegistryObject<EntityType<RingmasterEntity>> RINGMASTER = ENTITIES.register("ringmaster", () ->
            EntityType.Builder.m_20704_(RingmasterEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.65f, 2.05f)
                    .m_20712_("ringmaster"));

    /**
     * ForgeSpawnEggItem takes the RegistryObject itself, so the entity type is looked up lazily
     * and CLOWN need not resolve yet. The two ints are the egg's colours.
     */
    public static final RegistryObject<Item> CLOWN_SPAWN_EGG = ITEMS.register("clown_spawn_egg",
            () -> new ForgeSpawnEggItem(CLOWN, 0xF2EFE2, 0xC51F38, new Item.Properties()));
    public static final RegistryObject<Item> MIME_SPAWN_EGG = ITEMS.register("mime_spawn_egg",
            () -> new ForgeSpawnEggItem(MIME, 0xE5E2D8, 0x202027, new Item.Properties()));
    public static final RegistryObject<Item> STRONGMAN_SPAWN_EGG = ITEMS.register("strongman_spawn_egg",
            () -> new ForgeSpawnEggItem(STRONGMAN, 0xB56E52, 0x8C1E25, new Item.Properties()));
    public static final RegistryObject<Item> RINGMASTER_SPAWN_EGG = ITEMS.register("ringmaster_spawn_egg",
            () -> new ForgeSpawnEggItem(RINGMASTER, 0x7E151B, 0xD0A331, new Item.Properties()));

    /**
     * ArtifactMenu ignores the extra data buffer that IForgeMenuType supplies on the client.
     * VoidRingMenu::client, by contrast, receives the id, the inventory and the buffer.
     */
    public static final RegistryObject<MenuType<ArtifactMenu>> ARTIFACT_MENU = MENUS.register("artifact_menu",
            () -> IForgeMenuType.create((id, inv, data) -> new ArtifactMenu(id, inv)));
    public static final RegistryObject<MenuType<VoidRingMenu>> VOID_RING_MENU = MENUS.register("void_ring_menu",
            () -> IForgeMenuType.create(VoidRingMenu::client));

    /**
     * The icon stack comes from a supplier, so CLOWN_MASK is read only once items exist. The
     * contents callback adds each ITEMS entry, so any item registered through ITEMS appears in
     * this tab without being listed separately.
     */
    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("artifactbound", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.artifactbound"))
            .m_257737_(() -> CLOWN_MASK.get().m_7968_())
            .m_257501_((params, out) -> ITEMS.getEntries().forEach(entry -> out.m_246326_(entry.get())))
            .m_257652_());

    /**
     * Shared factory for the eight artifacts. It builds an ArtifactItem whose properties get
     * m_41487_(1) and the given rarity.
     */
    private static RegistryObject<Item> artifact(String name, Rarity rarity) {
        return ITEMS.register(name, () -> new ArtifactItem(new Item.Properties().m_41487_(1).m_41497_(rarity)));
    }

    /**
     * Must run once with the mod event bus. A register left out here never reaches its registry,
     * and get() on its RegistryObjects then fails.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
        ENTITIES.register(bus);
        MENUS.register(bus);
        SOUNDS.register(bus);
        TABS.register(bus);
        FEATURES.register(bus);
        STRUCTURES.register(bus);
        STRUCTURE_PIECES.register(bus);
    }
}
