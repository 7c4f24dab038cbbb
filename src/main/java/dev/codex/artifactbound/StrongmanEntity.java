/*
 * Defines a circus performer with its own attribute values whose successful melee hits also shove
 * the target away from it and upward.
 */
package dev.codex.artifactbound;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public final class StrongmanEntity extends CircusPerformerEntity {
    public StrongmanEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from Monster's base builder and overrides six distinct attribute values on it.
     */
    public static AttributeSupplier.Builder attributes() { return Monster.m_33035_().m_22268_(Attributes.f_22276_, 58.0D).m_22268_(Attributes.f_22279_, 0.22D).m_22268_(Attributes.f_22281_, 11.0D).m_22268_(Attributes.f_22284_, 8.0D).m_22268_(Attributes.f_22278_, 0.65D).m_22268_(Attributes.f_22277_, 28.0D); }

    /**
     * The push is scaled from the raw horizontal offset, not normalised, so it grows with
     * distance: a target 2 blocks east and 1 north gets (0.7, 0.32, -0.35). No push happens when
     * the parent attack returns false.
     */
    @Override public boolean m_7327_(Entity target) { boolean hit = super.m_7327_(target); if (hit) { double dx = target.m_20185_() - m_20185_(); double dz = target.m_20189_() - m_20189_(); target.m_5997_(dx * 0.35D, 0.32D, dz * 0.35D); } return hit; }
}
