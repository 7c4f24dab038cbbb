// Stand-in for Minecraft's SpawnPlacements: placement, heightmap and rule kept for each entity type.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;

public final class SpawnPlacements {
    /**
     * There is no duplicate check here; Minecraft throws on a second registration for a type.
     */
    public static final Map<EntityType<?>, Data<?>> DATA = new HashMap<>();
    public enum Type { ON_GROUND }
    public interface SpawnPredicate<T extends Entity> { boolean test(EntityType<T> type, ServerLevel level, BlockPos pos, RandomSource random); }
    public record Data<T extends Entity>(Type placement, Heightmap.Types heightmap, SpawnPredicate<T> predicate) {}
}
