// Stand-in for Minecraft's Mob: goals registered at construction, a target, persistence and the melee hit.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected int f_21364_;
    private LivingEntity target;
    public boolean persistenceRequired;

    /**
     * Calls m_8099_ on either side; Minecraft's Mob does so only when the level is not
     * client-side.
     */
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); m_8099_(); }
    protected void m_8099_() {}
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity value) { target = value; }
    public void m_21530_() { persistenceRequired = true; }
    public boolean m_7327_(Entity target) { return target.m_6469_(new DamageSource("mob", this), (float) getAttributeValue(Attributes.f_22281_)); }
}
