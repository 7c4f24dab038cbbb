// Stand-in for Minecraft's Monster: the base monster attributes and spawn rule.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

public class Monster extends PathfinderMob {
    protected Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }
    /**
     * Returns an empty builder; Minecraft's adds the base mob attributes and attack damage.
     */
    public static AttributeSupplier.Builder m_33035_() { return new AttributeSupplier.Builder(); }
    public static boolean m_219013_(EntityType<? extends Monster> type, ServerLevel level, BlockPos pos, RandomSource random) { return level.m_46859_(pos) && !level.m_46859_(pos.m_7495_()); }
}
