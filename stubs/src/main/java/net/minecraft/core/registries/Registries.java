// Stand-in for Minecraft's Registries: the registry keys that the mod names.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public final class Registries {
    public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.registry("creative_mode_tab");
    public static final ResourceKey<Registry<Feature<?>>> f_256833_ = ResourceKey.registry("worldgen/feature");
    public static final ResourceKey<Registry<StructureType<?>>> f_256938_ = ResourceKey.registry("worldgen/structure_type");
    public static final ResourceKey<Registry<StructurePieceType>> f_256786_ = ResourceKey.registry("worldgen/structure_piece");
}
