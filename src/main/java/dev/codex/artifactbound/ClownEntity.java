/*
 * A hostile melee mob built on Monster, with extra base attributes, its own hurt sound, louder and
 * higher-pitched voice lines, and a goal set that wanders until it is hit or sees a player and
 * then chases in melee. attributes() must be registered for the entity type so that its values
 * apply.
 */
package dev.codex.artifactbound;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ClownEntity extends Monster {
    public ClownEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder attributes() {
        // Starts from Monster's base attribute set and overrides five values; each later builder
        // call for the same attribute replaces the one before it.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 36.0D)
                .m_22268_(Attributes.f_22279_, 0.29D)
                .m_22268_(Attributes.f_22281_, 7.0D)
                .m_22268_(Attributes.f_22284_, 4.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource source) {
        // The hurt sound comes from the mod's registered sound, so it needs the registry to be
        // loaded.
        return ModContent.CLOWN_NOSE_HONK.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11910_;
    }

    @Override
    protected float m_6121_() {
        return 1.15F;
    }

    @Override
    public float m_6100_() {
        // The pitch varies per call: nextFloat is in [0, 1), so it falls between 1.18 and just
        // under 1.36.
        return 1.18F + this.f_19796_.m_188501_() * 0.18F;
    }

    @Override
    protected void m_8099_() {
        // A lower number means higher priority, so staying afloat in water comes before attacking,
        // and attacking before strolling or looking around.
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        // The false flag means the melee goal does not keep chasing a target it can no longer see.
        this.f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.10D, false));
        this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.90D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Retaliating against whatever hurt it comes first; otherwise it picks the nearest player,
        // with a line-of-sight check.
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
