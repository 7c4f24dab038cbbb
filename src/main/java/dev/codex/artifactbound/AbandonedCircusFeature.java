/*
 * Builds an oval circus tent around a center point, one block layer at a time, and spawns its
 * performers. The build runs in a fixed order: the floor, the striped walls, the tapering roof and
 * its posts, the stage and props, and then the mobs. Later layers overwrite earlier ones wherever
 * their positions overlap. Every block goes through set, and the shared random source decides the
 * holes in the walls and roof, the gaps in the runs, the loot seeds and the cast. Both the feature
 * entry point and the structure piece call generate.
 */
package dev.codex.artifactbound;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/** Abandoned circus encounter used by both the feature and the structure piece. */
public final class AbandonedCircusFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Loot table id given to each container that placeLootContainer can seed.
     */
    private static final ResourceLocation CIRCUS_LOOT =
            new ResourceLocation(ArtifactBound.MOD_ID, "chests/abandoned_circus");

    /**
     * The feature takes no configuration, so it passes the no-config codec to the base class.
     */
    public AbandonedCircusFeature() { super(NoneFeatureConfiguration.f_67815_); }

    @Override
    public boolean m_142674_(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        // Hands the context's level, origin and random to generate, so this feature and the
        // structure piece share one build path.
        return generate(context.m_159774_(), context.m_159777_(), context.m_225041_());
    }

    /**
     * Returns false, having placed nothing, only when the guard below rejects the center; in every
     * other case it places the whole tent and returns true.
     */
    public static boolean generate(WorldGenLevel level, BlockPos center, RandomSource random) {
        // Rejects a center within 8 blocks of the lower height bound or within 20 of the upper
        // one, which leaves room for the supports 4 below and the roof tip 15 above. It also
        // rejects the center when the check on the block beneath it fails.
        if (center.m_123342_() < level.m_141937_() + 8 || center.m_123342_() > level.m_151558_() - 20
                || !level.m_6425_(center.m_7495_()).m_76178_()) return false;

        // Leveling floor, cleared above and propped up below.
        for (int x = -15; x <= 15; x++) for (int z = -12; z <= 12; z++) {
            // Ellipse test with half-widths of 15 on x and 12 on z. For example, (15, 0) gives
            // exactly 1.0 and is kept, while (15, 1) gives 1 + 1/144 and is skipped.
            double oval = (x * x) / 225.0 + (z * z) / 144.0;
            if (oval > 1.0) continue;
            BlockPos floor = center.m_7918_(x, 0, z);
            // Writes eleven blocks above each floor cell, y+1 through y+11, before anything else
            // is built there.
            for (int y = 1; y <= 11; y++) set(level, floor.m_6630_(y), Blocks.f_50016_.m_49966_());
            // Uses the first state on every eighth diagonal. Because the bitwise mask works on
            // negative sums too, x=3, z=5 gives 8 and x=-4, z=-4 gives -8, and both pick the first
            // state.
            BlockState boards = ((x + z) & 7) == 0 ? Blocks.f_50049_.m_49966_()
                    : Blocks.f_50741_.m_49966_();
            set(level, floor, boards);
            // Fills at most four blocks straight down and stops at the first position where the
            // level check fails, so the support follows the terrain beneath.
            for (int down = 1; down <= 4 && level.m_46859_(floor.m_6625_(down)); down++) {
                set(level, floor.m_6625_(down), Blocks.f_50652_.m_49966_());
            }
        }

        // Striped walls with an entrance gap.
        for (int x = -15; x <= 15; x++) for (int z = -12; z <= 12; z++) {
            double oval = (x * x) / 225.0 + (z * z) / 144.0;
            // Keeps a ring from 0.84 to 1.05, which reaches slightly past the floor oval. For
            // example, x=15, z=2 gives about 1.028 and gets wall but no floor.
            if (oval < 0.84 || oval > 1.05) continue;
            boolean entrance = z <= -10 && Math.abs(x) <= 2;
            for (int y = 1; y <= 8; y++) {
                // The && binds tighter than the ||, so the entrance gap covers heights 1 through 5
                // and random holes appear only above height 2. Short-circuiting means no random
                // number is drawn for entrance blocks at those heights.
                if (entrance && y <= 5 || (random.m_188501_() < 0.055F && y > 2)) continue;
                // Makes stripes three blocks wide by integer division. For example, x=4, z=0 gives
                // 1 + 0 = 1, which is odd and picks the second state.
                BlockState cloth = ((Math.abs(x) / 3 + Math.abs(z) / 3) & 1) == 0
                        ? Blocks.f_50108_.m_49966_() : Blocks.f_50041_.m_49966_();
                set(level, center.m_7918_(x, y, z), cloth);
            }
            // About 18% of ring columns get one more block at a height from 2 to 6. It is placed
            // after the column, so it replaces cloth or fills a hole there.
            if (random.m_188501_() < 0.18F) set(level, center.m_7918_(x, 2 + random.m_188503_(5), z), Blocks.f_50033_.m_49966_());
        }

        // Cone-shaped roof with gaps, then support posts.
        for (int y = 9; y <= 14; y++) {
            // The radii shrink with height. Height 9 gives rx 13 and rz 10.45, while height 14
            // gives rx 3 and rz about 2.7; the floors of 3.0 and 2.5 keep the top rings from
            // collapsing.
            double rx = Math.max(3.0, 15.0 - (y - 8) * 2.0);
            double rz = Math.max(2.5, 12.0 - (y - 8) * 1.55);
            for (int x = -(int)Math.ceil(rx); x <= Math.ceil(rx); x++) for (int z = -(int)Math.ceil(rz); z <= Math.ceil(rz); z++) {
                double oval = (x * x) / (rx * rx) + (z * z) / (rz * rz);
                if (oval < 0.66 || oval > 1.15) continue;
                // Random gaps appear only in the rings below height 13, so the top two rings are
                // solid.
                if (random.m_188501_() < 0.035F && y < 13) continue;
                BlockState cloth = ((Math.abs(x) / 2 + Math.abs(z) / 2) & 1) == 0
                        ? Blocks.f_50108_.m_49966_() : Blocks.f_50041_.m_49966_();
                set(level, center.m_7918_(x, y, z), cloth);
            }
        }
        set(level, center.m_6630_(15), Blocks.f_50074_.m_49966_());
        // Six posts: four near the corners and one at each end of the z axis. Each post runs up to
        // height 9 with a different cap block at height 10.
        for (int[] post : new int[][] {{-13, -9}, {13, -9}, {-13, 9}, {13, 9}, {0, -11}, {0, 11}}) {
            for (int y = 1; y <= 9; y++) set(level, center.m_7918_(post[0], y, post[1]), Blocks.f_50004_.m_49966_());
            set(level, center.m_7918_(post[0], 10, post[1]), Blocks.f_50184_.m_49966_());
        }

        // Stage, curtains and two cages.
        for (int x = -7; x <= 7; x++) for (int z = 6; z <= 10; z++) {
            set(level, center.m_7918_(x, 1, z), Blocks.f_50745_.m_49966_());
            // Curtain columns on the back row go where |x| > 5 or x is a multiple of 4, which
            // gives x = -7, -6, -4, 0, 4, 6 and 7.
            if (z == 10 && (Math.abs(x) > 5 || (x & 3) == 0)) for (int y = 2; y <= 7; y++)
                set(level, center.m_7918_(x, y, z), Blocks.f_50108_.m_49966_());
        }
        // A row at height 2 along z=5, the line just in front of the stage, which covers z 6
        // through 10.
        for (int x = -7; x <= 7; x++) set(level, center.m_7918_(x, 2, 5), Blocks.f_50483_.m_49966_());
        // Runs at z = -6, -3 and 0.
        for (int z = -6; z <= 0; z += 3) {
            // Each side has seven-block runs at z = -6, -3 and 0, and each block is skipped with a
            // 12% chance. The other side mirrors this at x 6 to 12.
            for (int x = -12; x <= -6; x++) if (random.m_188501_() > 0.12F) set(level, center.m_7918_(x, 1, z), Blocks.f_50269_.m_49966_());
            for (int x = 6; x <= 12; x++) if (random.m_188501_() > 0.12F) set(level, center.m_7918_(x, 1, z), Blocks.f_50269_.m_49966_());
        }
        // Cages are centered at x = ±10, z = 5. Their 5x5 footprints span z 3 to 7, so they clear
        // the runs, which stop at z = 0.
        buildCage(level, center.m_7918_(-10, 1, 5));
        buildCage(level, center.m_7918_(10, 1, 5));

        // Props and loot-bearing containers.
        set(level, center.m_7918_(-5, 1, -7), Blocks.f_50335_.m_49966_());
        set(level, center.m_7918_(-4, 1, -7), Blocks.f_50335_.m_49966_());
        // Three containers near the entrance at z=-7. Each gets its own seed from the shared
        // random.
        placeLootContainer(level, center.m_7918_(-6, 1, -7), Blocks.f_50618_.m_49966_(), random);
        placeLootContainer(level, center.m_7918_(5, 1, -7), Blocks.f_50618_.m_49966_(), random);
        placeLootContainer(level, center.m_7918_(6, 1, -7), Blocks.f_50087_.m_49966_(), random);
        set(level, center.m_7918_(0, 1, 0), Blocks.f_50682_.m_49966_());

        // Mobs are spawned last, after every block is placed.
        spawnCast(level, center, random);
        return true;
    }

    /**
     * Puts walls on the outer ring of a 5x5 area for heights 0 to 2 and a full lid at height 3,
     * leaving the 3x3 inside open.
     */
    private static void buildCage(WorldGenLevel level, BlockPos base) {
        for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) for (int y = 0; y <= 3; y++) {
            if (y == 3 || Math.abs(x) == 2 || Math.abs(z) == 2)
                set(level, base.m_7918_(x, y, z), y == 3 ? Blocks.f_50403_.m_49966_() : Blocks.f_50183_.m_49966_());
        }
    }

    /**
     * Adds one boss and 6 to 9 performers to the level being generated.
     */
    private static void spawnCast(WorldGenLevel level, BlockPos center, RandomSource random) {
        // A null from the factory skips the boss without stopping generation. The boss stands at
        // center + (0.5, 2, 8.5), which is on top of the stage, and faces yaw 180.
        RingmasterEntity boss = ModContent.RINGMASTER.get().m_20615_(level.m_6018_());
        if (boss != null) { boss.m_7678_(center.m_123341_() + 0.5, center.m_123342_() + 2.0, center.m_123343_() + 8.5, 180.0F, 0.0F); boss.m_21530_(); level.m_7967_(boss); }
        // The count is 6 plus a draw from 0 to 3, so it ranges from 6 to 9.
        int count = 6 + random.m_188503_(4);
        for (int i = 0; i < count; i++) {
            // Each performer is one of three types, picked by a separate draw.
            int choice = random.m_188503_(3);
            Monster mob = choice == 0 ? ModContent.CLOWN.get().m_20615_(level.m_6018_())
                    : choice == 1 ? ModContent.MIME.get().m_20615_(level.m_6018_()) : ModContent.STRONGMAN.get().m_20615_(level.m_6018_());
            // A mob the factory cannot create is skipped, but its angle slot stays empty.
            if (mob == null) continue;
            // Spaces the mobs evenly around a circle, 60 degrees apart when there are six, each at
            // a radius from 4 up to 9 blocks.
            double ang = Math.PI * 2.0 * i / count; double radius = 4.0 + random.m_188500_() * 5.0;
            mob.m_7678_(center.m_123341_() + 0.5 + Math.cos(ang) * radius, center.m_123342_() + 1, center.m_123343_() + 0.5 + Math.sin(ang) * radius,
                    random.m_188501_() * 360.0F, 0.0F);
            mob.m_21530_(); level.m_7967_(mob);
        }
    }

    /**
     * Every placement in this class goes through this helper with flag 2, so changing the flag
     * here changes all of them.
     */
    private static void set(WorldGenLevel level, BlockPos pos, BlockState state) { level.m_7731_(pos, state, 2); }

    private static void placeLootContainer(WorldGenLevel level, BlockPos pos, BlockState state, RandomSource random) {
        set(level, pos, state);
        // Seeds loot only when the placed block yields a randomizable container. Otherwise the
        // block stays, with no loot.
        if (level.m_7702_(pos) instanceof RandomizableContainerBlockEntity container) {
            container.m_59626_(CIRCUS_LOOT, random.m_188505_());
        }
    }
}
