// Stand-in for Minecraft's Level: its side, block states, block entities and entities, and the sounds played in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelHeightAccessor {
    public final boolean f_46443_;
    public final RandomSource random = new RandomSource(0);
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Level(boolean clientSide) { f_46443_ = clientSide; }
    /**
     * Fixed at -64 and 320; Minecraft reads both bounds from the dimension type.
     */
    @Override public int m_141937_() { return -64; }
    @Override public int m_151558_() { return 320; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    /**
     * Always an empty fluid state, whatever block is set there.
     */
    public FluidState m_6425_(BlockPos pos) { return new FluidState(); }
    public boolean m_46859_(BlockPos pos) { return getBlockState(pos).block() == Blocks.f_50016_; }
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * Ignores flags, sends no updates and returns true even for an unchanged state, where
     * Minecraft's returns false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        if (state.block().container) blockEntities.put(pos, new RandomizableContainerBlockEntity()); else blockEntities.remove(pos);
        return true;
    }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> !e.m_213877_() && e.m_20191_().intersects(box) && filter.test(e)).toList();
    }
    public DamageSources m_269111_() { return new DamageSources(); }
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
}
