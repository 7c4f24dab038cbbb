/*
 * Shared AI for the circus mobs. It registers movement and attack goals in one selector and
 * targeting goals in another, where a lower number means higher priority. Swimming comes first,
 * then melee attack, then wandering and looking around. For targeting, striking back at whatever
 * hurt the mob comes before hunting the nearest player it can see.
 */
package dev.codex.artifactbound;

import net.minecraft.world.entity.EntityType;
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

/** Common hostile-performer behavior shared by the circus mobs. */
public abstract class CircusPerformerEntity extends Monster {
    protected CircusPerformerEntity(EntityType<? extends Monster> type, Level level) { super(type, level); }

    @Override protected void m_8099_() {
        f_21345_.m_25352_(1, new FloatGoal(this));
        // The speed multiplier is 1.08, and the false flag means the mob stops chasing a target it
        // can no longer see.
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.08, false));
        f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.85));
        f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 10.0F));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // The true flag requires line of sight before a player is picked as the target.
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
