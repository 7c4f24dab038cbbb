// Stand-in for Minecraft's ChunkGenerator: a flat surface at one height.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

public class ChunkGenerator {
    private final int surface;
    public ChunkGenerator(int surface) { this.surface = surface; }
    /**
     * Every column and heightmap gives the same height here, unlike Minecraft.
     */
    public int m_223235_(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState random) { return surface; }
}
