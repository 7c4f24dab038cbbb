// Stand-in for Minecraft's FeaturePlaceContext: level, origin and random.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;

/**
 * Carries no chunk generator or config, unlike Minecraft's context.
 */
public record FeaturePlaceContext<FC>(WorldGenLevel level, BlockPos origin, RandomSource random) {
    public WorldGenLevel m_159774_() { return level; }
    public BlockPos m_159777_() { return origin; }
    public RandomSource m_225041_() { return random; }
}
