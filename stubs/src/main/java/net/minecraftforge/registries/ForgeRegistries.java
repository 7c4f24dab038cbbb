// Stand-in for Forge's ForgeRegistries: the registries that the mod fills.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = () -> ResourceKey.registry("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = () -> ResourceKey.registry("entity_type");
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = () -> ResourceKey.registry("menu");
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = () -> ResourceKey.registry("sound_event");
}
