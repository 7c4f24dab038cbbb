/*
 * Mime mob: a circus performer with its own attribute values whose landed melee hits also put an
 * effect on living targets.
 */
package dev.codex.artifactbound;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public final class MimeEntity extends CircusPerformerEntity {
    public MimeEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    /**
     * Starts from the monster base attributes and sets four values (26, 0.34, 5, 30); ModBusEvents
     * builds and registers the result.
     */
    public static AttributeSupplier.Builder attributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 26.0D)
            .m_22268_(Attributes.f_22279_, 0.34D)
            .m_22268_(Attributes.f_22281_, 5.0D)
            .m_22268_(Attributes.f_22277_, 30.0D);
    }

    /**
     * The effect is added only when super reports a hit and the target is living; it lasts 80
     * ticks at amplifier 0, and the hit result is returned unchanged.
     */
    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        if (hit && target instanceof LivingEntity living) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0));
        }
        return hit;
    }
}
