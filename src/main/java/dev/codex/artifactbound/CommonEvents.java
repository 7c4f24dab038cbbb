/*
 * Gives every player an artifact inventory, keeps it across respawn, and syncs it to the owner and
 * to players who start tracking them. It also turns the inventory's contents into periodic
 * effects. Each server tick, the player handler pushes an update if the inventory changed. Every
 * 100 ticks it reapplies effects for each artifact found by a slot scan. Loading a loot table adds
 * a material pool to eleven chest tables, plus a rare-artifact pool to some of them. The nested
 * class holds static handlers that register attributes and spawn rules for four circus mobs.
 */
package dev.codex.artifactbound;

import java.util.List;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;

public final class CommonEvents {
    /**
     * Key under which the artifact capability is attached; it must not collide with other
     * capabilities on the player.
     */
    private static final ResourceLocation SLOT_ID = new ResourceLocation("artifactbound", "artifact_slots");
    /**
     * Tables that receive the shared material pool; the five nether entries are repeated in
     * NETHER_DUNGEON_CHESTS, so those chests get both pools.
     */
    private static final Set<ResourceLocation> EXPLORATION_CHESTS = Set.of(
        new ResourceLocation("minecraft", "chests/simple_dungeon"),
        new ResourceLocation("minecraft", "chests/abandoned_mineshaft"),
        new ResourceLocation("minecraft", "chests/stronghold_corridor"),
        new ResourceLocation("minecraft", "chests/woodland_mansion"),
        new ResourceLocation("minecraft", "chests/igloo_chest"),
        new ResourceLocation("minecraft", "chests/ancient_city"),
        new ResourceLocation("minecraft", "chests/nether_bridge"),
        new ResourceLocation("minecraft", "chests/bastion_bridge"),
        new ResourceLocation("minecraft", "chests/bastion_hoglin_stable"),
        new ResourceLocation("minecraft", "chests/bastion_other"),
        new ResourceLocation("minecraft", "chests/bastion_treasure")
    );
    /**
     * Subset of EXPLORATION_CHESTS; addDungeonLoot returns early for names outside that set, so a
     * name added only here has no effect.
     */
    private static final Set<ResourceLocation> NETHER_DUNGEON_CHESTS = Set.of(
        new ResourceLocation("minecraft", "chests/nether_bridge"),
        new ResourceLocation("minecraft", "chests/bastion_bridge"),
        new ResourceLocation("minecraft", "chests/bastion_hoglin_stable"),
        new ResourceLocation("minecraft", "chests/bastion_other"),
        new ResourceLocation("minecraft", "chests/bastion_treasure")
    );
    private static final ResourceLocation COLD_DUNGEON = new ResourceLocation("minecraft", "chests/igloo_chest");
    private static final ResourceLocation ANCIENT_CITY = new ResourceLocation("minecraft", "chests/ancient_city");

    /**
     * Attaches a fresh ArtifactSlots to each Player entity, and the listener invalidates it when
     * the entity's capabilities are invalidated.
     */
    @SubscribeEvent
    public void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            ArtifactSlots slots = new ArtifactSlots();
            event.addCapability(SLOT_ID, slots);
            event.addListener(slots::invalidate);
        }
    }

    /**
     * Copies the old inventory into the new player by serializing it to NBT and reading it back.
     * The old player's capabilities are revived first because they are already invalidated;
     * without that, ArtifactSlots.get would yield nothing and the items would be lost. They are
     * invalidated again afterwards.
     */
    @SubscribeEvent
    public void clone(PlayerEvent.Clone event) {
        event.getOriginal().reviveCaps();
        ArtifactSlots.get(event.getOriginal()).ifPresent(oldInv -> ArtifactSlots.get(event.getEntity()).ifPresent(newInv -> {
            newInv.deserializeNBT(oldInv.serializeNBT());
        }));
        event.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public void tick(TickEvent.PlayerTickEvent event) {
        // Runs once per tick at the END phase; the flag check screens out the case where
        // event.player is not a ServerPlayer, which the cast below relies on.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) {
            return;
        }
        ServerPlayer player = (ServerPlayer) event.player;
        ArtifactSlots.get(player).ifPresent(inv -> apply(player, inv));
    }

    /**
     * Most durations are 140 ticks, outlasting the 100-tick refresh by 40. Effects therefore stay
     * continuous while the item is held and lapse within 40 ticks after it is removed.
     */
    private void apply(ServerPlayer player, ArtifactSlots.ArtifactInventory inv) {
        // Sends only when consumeDirty reports a change, so an unchanged inventory costs no
        // packets.
        if (inv.consumeDirty()) {
            ModNetworking.sendArtifacts(player, inv);
        }
        // The block runs when the counter is a multiple of 100, e.g. at 300 but not at 350.
        if (player.f_19797_ % 100 == 0) {
            if (has(inv, ModContent.SUN_CHARM.get())) {
                effect(player, MobEffects.f_19600_, 140);
                effect(player, MobEffects.f_19619_, 140);
            }
            if (has(inv, ModContent.VOID_EYE.get())) {
                // This 240-tick duration outlasts the refresh by 140 ticks rather than 40.
                effect(player, MobEffects.f_19611_, 240);
                effect(player, MobEffects.f_19613_, 140);
            }
            if (has(inv, ModContent.IRON_HEART.get())) {
                effect(player, MobEffects.f_19606_, 140);
                effect(player, MobEffects.f_19597_, 140);
            }
            if (has(inv, ModContent.FROST_LOCKET.get())) {
                effect(player, MobEffects.f_19608_, 140);
                effect(player, MobEffects.f_19599_, 140);
            }
            if (has(inv, ModContent.WIND_FEATHER.get())) {
                effect(player, MobEffects.f_19596_, 140);
                effect(player, MobEffects.f_19603_, 140);
                effect(player, MobEffects.f_19613_, 140);
            }
            if (has(inv, ModContent.BLOOD_IDOL.get())) {
                effect(player, MobEffects.f_19605_, 140);
                effect(player, MobEffects.f_19612_, 140);
            }
            if (has(inv, ModContent.ECHO_BELL.get())) {
                effect(player, MobEffects.f_19598_, 140);
                effect(player, MobEffects.f_19619_, 140);
            }
        }
        // 600 is a multiple of 100, so the block above also runs on these ticks. Each effect lasts
        // 300 ticks, so the mask's pair is active for half of every 600-tick cycle.
        if (player.f_19797_ % 600 == 0 && has(inv, ModContent.CLOWN_MASK.get())) {
            // One index is drawn from each five-entry list, bounded by the list size, so any
            // particular good/bad pair comes up in 1 of 25 draws.
            List<MobEffect> good = List.of(MobEffects.f_19605_, MobEffects.f_19596_, MobEffects.f_19600_, MobEffects.f_19606_, MobEffects.f_19598_);
            List<MobEffect> bad = List.of(MobEffects.f_19614_, MobEffects.f_19597_, MobEffects.f_19613_, MobEffects.f_19610_, MobEffects.f_19612_);
            effect(player, good.get(player.m_217043_().m_188503_(good.size())), 300);
            effect(player, bad.get(player.m_217043_().m_188503_(bad.size())), 300);
        }
    }

    /**
     * Sends the joining player their own artifacts so their client starts from the server's state.
     */
    @SubscribeEvent
    public void login(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            ArtifactSlots.get(player).ifPresent(inv -> ModNetworking.sendArtifactsTo(player, player, inv));
        }
    }

    /**
     * When watcher starts tracking another player, sends target's artifacts to watcher only; the
     * owner is covered by login and dirty syncs.
     */
    @SubscribeEvent
    public void startTracking(PlayerEvent.StartTracking event) {
        if (event.getEntity() instanceof ServerPlayer watcher && event.getTarget() instanceof ServerPlayer target) {
            ArtifactSlots.get(target).ifPresent(inv -> ModNetworking.sendArtifactsTo(watcher, target, inv));
        }
    }

    /**
     * Leaves unlisted tables untouched; each listed table gets one roll from the material pool.
     */
    @SubscribeEvent
    public void addDungeonLoot(LootTableLoadEvent event) {
        if (!EXPLORATION_CHESTS.contains(event.getName())) {
            return;
        }
        // One roll over entries numbered 55, 18, 14, 6 and 3 (total 96): nothing in 55 of 96
        // rolls, an artifact core in 6 of 96, a wind feather in 3 of 96.
        LootPool materials = LootPool.m_79043_()
            .name("artifactbound_exploration")
            .m_165133_(ConstantValue.m_165692_(1.0F))
            .m_79076_(EmptyLootItem.m_79533_().m_79707_(55))
            .m_79076_(LootItem.m_79579_(ModContent.CURSED_CLOTH.get()).m_79707_(18))
            .m_79076_(LootItem.m_79579_(ModContent.RESONANT_ALLOY.get()).m_79707_(14))
            .m_79076_(LootItem.m_79579_(ModContent.ARTIFACT_CORE.get()).m_79707_(6))
            .m_79076_(LootItem.m_79579_(ModContent.WIND_FEATHER.get()).m_79707_(3))
            .m_79082_();
        event.getTable().addPool(materials);
        // Igloo chest: empty weight 18 against 1, so a frost locket turns up in 1 of 19 chests.
        if (event.getName().equals(COLD_DUNGEON)) {
            event.getTable().addPool(singleRarePool("artifactbound_frost_locket", ModContent.FROST_LOCKET.get(), 18));
        }
        // Blood idol: 1 in 25 for each of the five nether tables.
        if (NETHER_DUNGEON_CHESTS.contains(event.getName())) {
            event.getTable().addPool(singleRarePool("artifactbound_blood_idol", ModContent.BLOOD_IDOL.get(), 24));
        }
        // Echo bell: 1 in 13 ancient city chests.
        if (event.getName().equals(ANCIENT_CITY)) {
            event.getTable().addPool(singleRarePool("artifactbound_echo_bell", ModContent.ECHO_BELL.get(), 12));
        }
    }

    /**
     * Builds a single-roll pool in which the item, weighted 1, competes with an empty entry
     * weighted emptyWeight, so its chance is 1/(emptyWeight+1). Each pool gets its own name, which
     * is why the caller passes one.
     */
    private static LootPool singleRarePool(String name, Item item, int emptyWeight) {
        return LootPool.m_79043_()
            .name(name)
            .m_165133_(ConstantValue.m_165692_(1.0F))
            .m_79076_(EmptyLootItem.m_79533_().m_79707_(emptyWeight))
            .m_79076_(LootItem.m_79579_(item).m_79707_(1))
            .m_79082_();
    }

    /**
     * Applies amplifier 0 with ambient and visible both false, so the effects show no particles.
     */
    private static void effect(Player p, MobEffect e, int ticks) {
        p.m_7292_(new MobEffectInstance(e, ticks, 0, false, false));
    }

    /**
     * Scans the slots in order and returns on the first match; an inventory with zero slots yields
     * false.
     */
    private static boolean has(ItemStackHandler inv, Item item) {
        for (int i = 0; i < inv.getSlots(); i++) {
            if (inv.getStackInSlot(i).m_150930_(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the artifact screen from the server; the factory ignores its player argument and
     * builds ArtifactMenu from the window id and inventory.
     */
    public static void open(ServerPlayer player) {
        NetworkHooks.openScreen(player, new SimpleMenuProvider((id, inv, p) -> new ArtifactMenu(id, inv), Component.m_237115_("screen.artifactbound.artifacts")));
    }

    /**
     * Static handlers, registered as a class rather than through an instance like the outer
     * class's methods.
     */
    public static final class ModBusEvents {
        /**
         * Registers each mob's attribute set, built from its own attributes() builder; an entity
         * type needs this before it can exist in the world.
         */
        @SubscribeEvent
        public static void attributes(EntityAttributeCreationEvent event) {
            event.put(ModContent.CLOWN.get(), ClownEntity.attributes().m_22265_());
            event.put(ModContent.MIME.get(), MimeEntity.attributes().m_22265_());
            event.put(ModContent.STRONGMAN.get(), StrongmanEntity.attributes().m_22265_());
            event.put(ModContent.RINGMASTER.get(), RingmasterEntity.attributes().m_22265_());
        }

        /**
         * Replaces any existing spawn placement for the four mobs with ground placement on the
         * MOTION_BLOCKING_NO_LEAVES heightmap, checked by Monster::m_219013_.
         */
        @SubscribeEvent
        public static void spawns(SpawnPlacementRegisterEvent event) {
            event.register(ModContent.CLOWN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModContent.MIME.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModContent.STRONGMAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.REPLACE);
            event.register(ModContent.RINGMASTER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.REPLACE);
        }
    }
}
