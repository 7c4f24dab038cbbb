/*
 * Circus performer with a ServerBossEvent bar, whose fraction is set from m_21223_()/m_21233_()
 * and whose name follows the entity's name. On the server, m_8107_ refreshes the bar and then,
 * while a live target exists, counts down summonCooldown. At zero it counts clowns, strongmen and
 * mimes within 24 blocks and summons one or two more through summonPerformer when fewer than
 * MAX_MINIONS are present. summonCooldown is saved to and restored from the entity tag. Successful
 * melee hits add two effects to living targets.
 */
package dev.codex.artifactbound;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public final class RingmasterEntity extends CircusPerformerEntity {
    /**
     * Wait after a summon round. A round skipped because enough performers are nearby waits 100
     * instead, the same value used at spawn and when a tag lacks SummonCooldown.
     */
    private static final int SUMMON_COOLDOWN = 360;
    /**
     * Cap on clowns, strongmen and mimes within 24 blocks; other monsters do not count.
     */
    private static final int MAX_MINIONS = 5;
    private int summonCooldown = 100;
    private final ServerBossEvent bossEvent = new ServerBossEvent(Component.m_237115_("entity.artifactbound.ringmaster"),
            BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.PROGRESS);

    public RingmasterEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        this.f_21364_ = 35;
    }

    public static AttributeSupplier.Builder attributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 100.0D)
                .m_22268_(Attributes.f_22279_, 0.28D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22284_, 9.0D)
                .m_22268_(Attributes.f_22285_, 3.0D)
                .m_22268_(Attributes.f_22278_, 0.45D)
                .m_22268_(Attributes.f_22277_, 42.0D);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_9236_().f_46443_) {
            return;
        }
        // Runs before the target check, so the bar fraction updates on every server call even with
        // no target.
        bossEvent.m_142711_(m_21223_() / m_21233_());
        LivingEntity target = m_5448_();
        if (target == null || !target.m_6084_()) {
            return;
        }
        // The countdown only advances while a live target exists; the early return above freezes
        // it otherwise.
        if (summonCooldown > 0) {
            summonCooldown--;
            return;
        }
        // Matching is by exact EntityType, so only these three registered types count toward the
        // cap.
        int nearby = m_9236_().m_6443_(Monster.class, m_20191_().m_82400_(24.0D),
                entity -> entity != this
                        && entity.m_6084_()
                        && (entity.m_6095_() == ModContent.CLOWN.get()
                        || entity.m_6095_() == ModContent.STRONGMAN.get()
                        || entity.m_6095_() == ModContent.MIME.get())).size();
        if (nearby < MAX_MINIONS) {
            // Example: with 4 performers nearby and m_21223_() at or below half of m_21233_(),
            // amount is 2, then min(2, 5 - 4) = 1 minion is summoned.
            int amount = m_21223_() <= m_21233_() * 0.5f ? 2 : 1;
            amount = Math.min(amount, MAX_MINIONS - nearby);
            // The angle is drawn once a round and the second minion is offset by half a turn, so
            // paired spawns land on opposite sides.
            double angle = f_19796_.m_188500_() * Math.PI * 2.0D;
            for (int i = 0; i < amount; i++) {
                summonPerformer(target, angle + i * Math.PI);
            }
            summonCooldown = SUMMON_COOLDOWN;
        } else {
            summonCooldown = 100;
        }
    }

    private void summonPerformer(LivingEntity target, double angle) {
        if (!(m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        // Uniform three-way pick: 0 is a clown, 1 a strongman, 2 a mime.
        int choice = f_19796_.m_188503_(3);
        Monster minion = choice == 0
                ? ModContent.CLOWN.get().m_20615_(serverLevel)
                : choice == 1
                ? ModContent.STRONGMAN.get().m_20615_(serverLevel)
                : ModContent.MIME.get().m_20615_(serverLevel);
        // If m_20615_ returns null, nothing spawns, but the caller still sets the full
        // SUMMON_COOLDOWN.
        if (minion == null) {
            return;
        }
        // Minions land 2.5 to 4 blocks out.
        double distance = 2.5D + f_19796_.m_188500_() * 1.5D;
        // The minion is placed on a circle around the boss at the given angle, 0.2 above its y,
        // with a random yaw between 0 and 360.
        minion.m_7678_(m_20185_() + Math.cos(angle) * distance, m_20186_() + 0.2D, m_20189_() + Math.sin(angle) * distance, f_19796_.m_188501_() * 360.0f, 0.0f);
        // The minion takes the boss's current target before it is added to the level.
        minion.m_6710_(target);
        minion.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 1));
        serverLevel.m_7967_(minion);
        serverLevel.m_8767_(ParticleTypes.f_123760_, minion.m_20185_(), minion.m_20186_() + 1.0D, minion.m_20189_(), 28, 0.45D, 0.8D, 0.45D, 0.12D);
        serverLevel.m_8767_(ParticleTypes.f_123771_, m_20185_(), m_20186_() + 1.4D, m_20189_(), 18, 0.5D, 0.7D, 0.5D, 0.06D);
        serverLevel.m_5594_(null, m_20183_(), SoundEvents.f_11862_, SoundSource.HOSTILE, 1.0f, 0.85f + f_19796_.m_188501_() * 0.2f);
    }

    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        // Effects apply only when the super attack returns true against a LivingEntity, and that
        // result is returned unchanged.
        if (hit && target instanceof LivingEntity living) {
            living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 140, 0));
            living.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 140, 0));
        }
        return hit;
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Each player passed here goes to bossEvent.m_6543_ and each player passed to m_6452_ goes
        // to bossEvent.m_6539_, so the bar's players follow these two calls.
        bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        bossEvent.m_6539_(player);
    }

    @Override
    public void m_6593_(Component name) {
        super.m_6593_(name);
        // The bar reads back m_5446_() instead of the raw argument, so it shows whatever name the
        // entity reports after the change.
        bossEvent.m_6456_(m_5446_());
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SummonCooldown", summonCooldown);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Tags without SummonCooldown fall back to 100. The bar name is refreshed from m_5446_()
        // only when m_8077_() is true.
        summonCooldown = tag.m_128441_("SummonCooldown") ? tag.m_128451_("SummonCooldown") : 100;
        if (m_8077_()) {
            bossEvent.m_6456_(m_5446_());
        }
    }
}
