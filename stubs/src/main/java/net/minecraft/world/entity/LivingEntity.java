// Stand-in for Minecraft's LivingEntity: attributes, health, hurting, knockback, effects, hands and sounds.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    public final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = type == null || type.attributes == null ? new AttributeSupplier.Builder().m_22265_() : type.attributes;
        health = m_21233_();
    }

    public double getAttributeValue(Attribute attribute) { return attributes.value(attribute); }
    public float m_21223_() { return health; }
    public void setHealth(float value) { health = Math.max(0, Math.min(value, m_21233_())); }
    public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public RandomSource m_217043_() { return f_19796_; }
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public void m_21190_(InteractionHand hand) {}
    /**
     * Replaces any earlier instance; the game merges them, keeping the stronger or longer effect.
     */
    public boolean m_7292_(MobEffectInstance effect) { effects.put(effect.effect(), effect); return true; }
    public void m_8107_() {}

    @Override public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) return false;
        // Takes the full amount off health, skipping the game's armour, invulnerability ticks and
        // death handling.
        setHealth(health - amount);
        SoundEvent sound = m_6084_() ? m_7975_(source) : m_5592_();
        if (sound != null) m_9236_().m_5594_(null, m_20183_(), sound, SoundSource.HOSTILE, m_6121_(), m_6100_());
        return true;
    }
    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0D - getAttributeValue(Attributes.f_22278_);
        if (strength <= 0) return;
        Vec3 push = new Vec3(x, 0, z).m_82541_();
        // Always lifts as if grounded; the game keeps an airborne entity's vertical speed.
        deltaMovement = new Vec3(deltaMovement.f_82479_ / 2 - push.f_82479_ * strength, Math.min(0.4D, deltaMovement.f_82480_ / 2 + strength), deltaMovement.f_82481_ / 2 - push.f_82481_ * strength);
    }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }
    public float m_6100_() { return 1.0F; }
}
