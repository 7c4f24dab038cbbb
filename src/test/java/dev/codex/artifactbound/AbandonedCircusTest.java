/*
 * Checks the abandoned circus in its two forms. The first test places the feature straight into a
 * server level and inspects blocks, loot containers and mobs, then shows that a spot too close to
 * the build floor is refused without any change. The second test decodes the structure from its
 * JSON, finds where it starts in a chunk, and writes its one piece to a tag and reads it back. It
 * then shows that the piece builds only inside the chunk being generated, and that its cast goes
 * into that region rather than into the server level.
 */
package dev.codex.artifactbound;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class AbandonedCircusTest {
    @BeforeAll
    static void load() throws Exception { Launcher.load(); }

    /**
     * Returns only the block of the state at the given spot, so the test can compare it with
     * registry blocks by identity.
     */
    static Block at(Level level, int x, int y, int z) { return level.getBlockState(new BlockPos(x, y, z)).block(); }

    @Test
    void theFeatureBuildsTheCircusWithItsLootAndCastAboveTheBuildFloorOnly() {
        ServerLevel level = new ServerLevel();
        // Seed 5 fixes the random choices, so the same block variants and mob count come back on
        // every run.
        assertTrue(ModContent.ABANDONED_CIRCUS.get().m_142674_(new FeaturePlaceContext<>(level, new BlockPos(0, 64, 0), new RandomSource(5))));
        // Some spots may hold either of two blocks, because the builder picks between them at
        // random.
        assertTrue(Set.of(Blocks.f_50049_, Blocks.f_50741_).contains(at(level, 3, 64, -2)) && Set.of(Blocks.f_50108_, Blocks.f_50041_).contains(at(level, 15, 65, 0)));
        assertTrue(Set.of(Blocks.f_50108_, Blocks.f_50041_).contains(at(level, 3, 78, 0)));
        // The spot at (0, 79, 0) is fifteen blocks above the origin at y 64, which is the top of
        // the build, as the piece check below also shows.
        assertEquals(List.of(Blocks.f_50074_, Blocks.f_50004_, Blocks.f_50184_, Blocks.f_50745_, Blocks.f_50403_, Blocks.f_50183_, Blocks.f_50016_),
                List.of(at(level, 0, 79, 0), at(level, -13, 73, -9), at(level, -13, 74, -9), at(level, 0, 65, 8), at(level, 10, 68, 5), at(level, 12, 65, 5), at(level, 10, 65, 5)));
        // The circus holds exactly three containers, and each of them must point at the mod's
        // circus chest loot table.
        assertEquals(3, level.blockEntities.size());
        for (BlockEntity container : level.blockEntities.values())
            assertEquals(new ResourceLocation("artifactbound", "chests/abandoned_circus"), ((RandomizableContainerBlockEntity) container).lootTable);
        // The cast has exactly one Ringmaster and seven to ten mobs in all, and every one is a Mob
        // with persistenceRequired set.
        assertEquals(1, level.entities.stream().filter(e -> e instanceof RingmasterEntity).count());
        assertTrue(level.entities.size() >= 7 && level.entities.size() <= 10);
        assertTrue(level.entities.stream().allMatch(e -> ((Mob) e).persistenceRequired));

        ServerLevel low = new ServerLevel();
        // Seven blocks above the level's floor is too low for the build, so generate returns
        // false.
        assertFalse(AbandonedCircusFeature.generate(low, new BlockPos(0, low.m_141937_() + 7, 0), new RandomSource(5)));
        // A refused spot must leave no blocks and no entities behind, so nothing is half built.
        assertTrue(low.blocks.isEmpty() && low.entities.isEmpty());
    }

    @Test
    void theStructureStartsAtTheChunkMiddleAndItsPieceBuildsInItsOwnChunkOnly() throws Exception {
        Structure structure;
        try (InputStreamReader json = new InputStreamReader(getClass().getResourceAsStream("/data/artifactbound/worldgen/structure/abandoned_circus.json"))) {
            structure = ModContent.ABANDONED_CIRCUS_STRUCTURE.get().codec().decode(JsonParser.parseReader(json));
        }
        assertEquals("surface_structures", structure.settings.step());
        assertSame(ModContent.ABANDONED_CIRCUS_STRUCTURE.get(), structure.m_213658_());
        ServerLevel server = new ServerLevel();
        WorldGenRegion level = new WorldGenRegion(server);
        ChunkGenerator generator = new ChunkGenerator(70);
        // Chunk (3, -2) has its middle at x 3*16+8 = 56 and z -2*16+8 = -24, and the height 70
        // comes from the generator built above.
        Structure.GenerationStub stub = ((AbandonedCircusStructure) structure).m_214086_(new Structure.GenerationContext(generator, new RandomState(), new ChunkPos(3, -2), server)).orElseThrow();
        assertEquals(new BlockPos(56, 70, -24), stub.position());
        StructurePiece piece = stub.pieces().get(0);
        // There is one piece, spanning 15 blocks on each side of the start on x (41 to 71), 12 on
        // each side on z (-36 to -12), and y 70 to 85.
        assertEquals(List.of(new BoundingBox(41, 70, -36, 71, 85, -12)), stub.pieces().stream().map(p -> p.boundingBox).toList());

        StructurePieceSerializationContext context = new StructurePieceSerializationContext();
        // Round-trips the piece through its tag, so the checks below run on the loaded copy and
        // cover the saved fields as well.
        StructurePiece read = ModContent.ABANDONED_CIRCUS_PIECE.get().load(context, piece.createTag(context));
        // Chunk (4, -2) is next to the piece's chunk but is not its own, so the piece must place
        // nothing there.
        read.m_213694_(level, new StructureManager(), generator, new RandomSource(1), read.boundingBox, new ChunkPos(4, -2), new BlockPos(72, 70, -24));
        assertTrue(level.blocks.isEmpty());
        read.m_213694_(level, new StructureManager(), generator, new RandomSource(1), read.boundingBox, new ChunkPos(3, -2), new BlockPos(56, 70, -24));
        // The loaded box must equal the first one, and the top block sits at 85, again fifteen
        // above the base.
        assertEquals(List.of(piece.boundingBox, Blocks.f_50074_), List.of(read.boundingBox, at(level, 56, 85, -24)));
        assertTrue(level.entities.stream().anyMatch(Entity::m_6084_));
        // The cast goes to the chunks being generated, not straight into the server level.
        assertTrue(server.entities.isEmpty());
    }
}
