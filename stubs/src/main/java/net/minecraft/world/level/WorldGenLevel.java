// Stand-in for Minecraft's WorldGenLevel: the level as world generation sees it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface WorldGenLevel extends LevelHeightAccessor {
    FluidState m_6425_(BlockPos pos);
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    boolean m_46859_(BlockPos pos);
    BlockEntity m_7702_(BlockPos pos);
    ServerLevel m_6018_();
    boolean m_7967_(Entity entity);
}
