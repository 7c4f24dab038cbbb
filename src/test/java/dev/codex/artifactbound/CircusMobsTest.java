/*
 * Checks the four circus mobs and their client renderers. It compares each type's stats, AI goals
 * and spawn rules, the effects of a landed hit from the mime and the strongman, and the
 * Ringmaster's summon cycle, cap, boss bar and saved cooldown. It then walks each baked model for
 * the parts added beyond the humanoid set, and checks each renderer's shadow, texture path and
 * render scale.
 */
package dev.codex.artifactbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Launcher;

class CircusMobsTest {
    @BeforeAll
    static void load() throws Exception { Launcher.load(); }

    /**
     * Lists the goals as "priority ClassName" and the target goals with a "target " prefix,
     * keeping each selector's own order.
     */
    static List<String> goals(Mob mob) {
        List<String> out = new ArrayList<>();
        mob.f_21345_.goals.forEach(g -> out.add(g.priority() + " " + g.goal().getClass().getSimpleName()));
        mob.f_21346_.goals.forEach(g -> out.add("target " + g.priority() + " " + g.goal().getClass().getSimpleName()));
        return out;
    }

    @Test
    void eachTypeHasItsAttributesGoalsAndSpawnPlacement() {
        List<String> goals = List.of("1 FloatGoal", "2 MeleeAttackGoal", "5 RandomStrollGoal", "6 LookAtPlayerGoal", "7 RandomLookAroundGoal", "target 1 HurtByTargetGoal", "target 2 NearestAttackableTargetGoal");
        List<EntityType<? extends Monster>> types = List.of(ModContent.CLOWN.get(), ModContent.MIME.get(), ModContent.STRONGMAN.get(), ModContent.RINGMASTER.get());
        List<String> stats = new ArrayList<>();
        for (EntityType<? extends Monster> type : types) {
            Monster mob = type.m_20615_(Host.LEVEL);
            // Records current health, maximum health and one more attribute value for each mob, in
            // the order of the types list.
            stats.add(mob.m_21223_() + "/" + mob.m_21233_() + " " + mob.getAttributeValue(Attributes.f_22284_));
            assertEquals(goals, goals(mob));
            SpawnPlacements.Data<?> spawn = SpawnPlacements.DATA.get(type);
            // Every type must spawn on the ground, use the MOTION_BLOCKING_NO_LEAVES heightmap and
            // have a spawn predicate.
            assertTrue(spawn.placement() == SpawnPlacements.Type.ON_GROUND && spawn.heightmap() == Heightmap.Types.MOTION_BLOCKING_NO_LEAVES && spawn.predicate() != null);
        }
        // Clown 36 health, mime 26, strongman 58 and Ringmaster 100, with the second value per mob
        // as listed.
        assertEquals(List.of("36.0/36.0 4.0", "26.0/26.0 0.0", "58.0/58.0 8.0", "100.0/100.0 9.0"), stats);
    }

    @Test
    void landedHitsBlindOrPushAndAHitOnTheDeadLandsNothing() {
        MimeEntity mime = ModContent.MIME.get().m_20615_(Host.LEVEL);
        StrongmanEntity strongman = ModContent.STRONGMAN.get().m_20615_(Host.LEVEL);
        ClownEntity target = ModContent.CLOWN.get().m_20615_(Host.LEVEL);
        assertTrue(mime.m_7327_(target));
        // The mime's hit adds the checked effect for 80 ticks at amplifier 0.
        assertEquals(new MobEffectInstance(MobEffects.f_19610_, 80, 0), target.effects.get(MobEffects.f_19610_));
        // The clown drops from 36 to 31 health.
        assertEquals(31.0F, target.m_21223_());
        assertEquals(ModContent.CLOWN_NOSE_HONK.get(), Host.LEVEL.sounds.get(Host.LEVEL.sounds.size() - 1));
        // Puts the target at x 2, so the strongman's push points along +x.
        target.m_7678_(2, 0, 0, 0, 0);
        target.setHealth(5);
        assertTrue(strongman.m_7327_(target));
        // With health set to 5, the strongman's hit kills the target, and its push leaves a motion
        // of 0.7 on x and 0.32 on y.
        assertEquals("(0.7, 0.32, 0.0)", target.deltaMovement.toString());
        assertEquals(SoundEvents.f_11910_, Host.LEVEL.sounds.get(Host.LEVEL.sounds.size() - 1));
        // A hit on the dead target fails, and its effect count stays at the one effect from the
        // mime.
        assertFalse(mime.m_7327_(target));
        assertEquals(1, target.effects.size());
    }

    @Test
    void theRingmasterSummonsPerformersUpToTheCapAndKeepsItsCooldown() throws Exception {
        ServerLevel level = new ServerLevel();
        RingmasterEntity boss = ModContent.RINGMASTER.get().m_20615_(level);
        level.m_7967_(boss);
        boss.m_6710_(new ServerPlayer(level, UUID.randomUUID()));
        // Expected living performers after each round's summon step. Round 0 summons one; round 1
        // runs at half health and adds a pair, giving 3; round 2 gives 5; round 3 stays at 5
        // because of the cap.
        int[] expected = { 1, 3, 5, 5 };
        for (int round = 0; round < 4; round++) {
            if (round == 1) boss.setHealth(50);
            // The first summon comes after 100 steps and each later one after 360, so the step
            // that follows must be the one that summons.
            for (int i = 0; i < (round == 0 ? 100 : 360); i++) boss.m_8107_();
            assertEquals(round == 0 ? 0 : expected[round - 1], performers(level, boss));
            boss.m_8107_();
            assertEquals(expected[round], performers(level, boss));
            if (round != 1) continue;
            // The pair summoned at half health stands on opposite sides: parallel offsets that point apart.
            Vec3 a = level.entities.get(level.entities.size() - 2).m_20182_().m_82546_(boss.m_20182_()), b = level.entities.get(level.entities.size() - 1).m_20182_().m_82546_(boss.m_20182_());
            // A zero cross product on x and z means the two offsets are parallel, and a negative
            // dot product means they point apart.
            assertEquals(0, a.f_82479_ * b.f_82481_ - a.f_82481_ * b.f_82479_, 1e-9);
            assertTrue(a.f_82479_ * b.f_82479_ + a.f_82481_ * b.f_82481_ < 0);
        }
        level.entities.stream().filter(e -> e instanceof Monster && e != boss).findFirst().orElseThrow().removed = true;
        for (int i = 0; i < 100; i++) boss.m_8107_();
        // After one performer is removed while at the cap, the next summon comes 101 steps later,
        // not 361.
        assertEquals(4, performers(level, boss));
        boss.m_8107_();
        assertEquals(5, performers(level, boss));

        Field bar = RingmasterEntity.class.getDeclaredField("bossEvent");
        bar.setAccessible(true);
        // Health 50 out of 100 shows as a bar progress of 0.5.
        assertEquals(0.5F, ((ServerBossEvent) bar.get(boss)).progress);
        ServerPlayer watcher = Host.login();
        Host.startTracking(watcher, boss);
        // Tracking the boss adds the watcher as the only player on the bar.
        assertEquals(java.util.Set.of(watcher), ((ServerBossEvent) bar.get(boss)).players);
        boss.m_6593_(Component.m_237115_("name"));
        assertEquals(Component.m_237115_("name"), ((ServerBossEvent) bar.get(boss)).name);
        CompoundTag saved = new CompoundTag(), empty = new CompoundTag();
        boss.m_8107_();
        boss.m_7380_(saved);
        // After the last summon the cooldown is 360, and one more step leaves 359 in the save.
        assertEquals(359, saved.m_128451_("SummonCooldown"));
        boss.m_7378_(empty);
        boss.m_7380_(empty);
        // Loading an empty tag puts the cooldown back to its default of 100.
        assertEquals(100, empty.m_128451_("SummonCooldown"));
    }

    /**
     * Counts Monster entities other than the boss that pass m_6084_, so performers marked removed
     * are no longer counted.
     */
    static long performers(ServerLevel level, RingmasterEntity boss) { return level.entities.stream().filter(e -> e instanceof Monster m && e != boss && m.m_6084_()).count(); }

    /**
     * Lists every child part as a dotted path, depth first, so a nested part shows up as
     * parent.child.
     */
    static List<String> parts(ModelPart part) {
        List<String> out = new ArrayList<>();
        part.children.forEach((name, child) -> { out.add(name); parts(child).forEach(c -> out.add(name + "." + c)); });
        return out;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Test
    void eachRendererHoldsItsBakedModelTextureAndScale() {
        List<String> humanoid = List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg");
        Object[][] cases = {
            { ModContent.CLOWN.get(), "head.nose head.hair_left head.hair_right head.lower_jaw body.ruff body.crooked_shoulders body.button_top body.button_middle body.button_bottom right_leg.right_shoe left_leg.left_shoe", 0.55F, 1.12F },
            { ModContent.MIME.get(), "head.beret body.high_collar body.suspenders right_leg.right_foot left_leg.left_foot", 0.45F, 1.14F },
            { ModContent.STRONGMAN.get(), "body.belt body.buckle right_arm.right_bracer left_arm.left_bracer right_leg.right_boot left_leg.left_boot", 0.65F, 1.12F },
            { ModContent.RINGMASTER.get(), "head.top_hat body.epaulettes body.coat_front body.coat_tails right_arm.cane", 0.5F, 1.08F } };
        for (Object[] c : cases) {
            EntityType type = (EntityType) c[0];
            LivingEntityRenderer renderer = (LivingEntityRenderer) Minecraft.m_91087_().renderer(type);
            List<String> parts = new ArrayList<>(parts(((HumanoidModel<?>) renderer.model).root));
            // Drops the humanoid parts, so only the parts added by each model are left, compared
            // in their own order.
            parts.removeAll(humanoid);
            assertEquals(List.of(((String) c[1]).split(" ")), parts);
            assertEquals(c[2], renderer.shadowRadius);
            Mob mob = (Mob) type.m_20615_(Host.LEVEL);
            String name = ModContent.ENTITIES.getEntries().stream().filter(e -> e.get() == type).findFirst().orElseThrow().getId().path();
            // The texture path is built from the entity's registry path, for example
            // textures/entity/clown.png.
            assertEquals(new ResourceLocation("artifactbound", "textures/entity/" + name + ".png"), renderer.m_5478_(mob));
            Matrix4f[] seen = new Matrix4f[1];
            // A test-only layer records the pose it is handed, so the scale applied to the model
            // can be read from it.
            renderer.m_115326_(new RenderLayer(renderer) {
                @Override public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, net.minecraft.world.entity.Entity entity, float a, float b, float d, float e, float f, float g) { seen[0] = new Matrix4f(pose.last()); }
            });
            renderer.render(mob, new PoseStack(), 0);
            // The m11 entry of the pose is the y scale, such as 1.12 for the clown.
            assertEquals((float) c[3], seen[0].m11(), 1e-6);
        }
        assertFalse(((HumanoidModel<?>) ((LivingEntityRenderer) Minecraft.m_91087_().renderer(ModContent.MIME.get())).model).f_102809_.f_104207_);
        // The Ringmaster's cane hangs under the right arm with a fixed x rotation of -0.15.
        assertEquals(-0.15F, ((HumanoidModel<?>) ((LivingEntityRenderer) Minecraft.m_91087_().renderer(ModContent.RINGMASTER.get())).model).root.getChild("right_arm").getChild("cane").xRot);
    }
}
