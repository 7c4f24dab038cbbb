/*
 * Places the circus as a structure. It samples the world-generation surface height at a point
 * taken from the start chunk, then makes one stub holding a single piece centered there. The piece
 * saves its center as three integer tags and rebuilds from them when loaded. When the piece is
 * asked to place blocks, it builds the whole circus only for the chunk that contains its center.
 */
package dev.codex.artifactbound;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;

/** Structure start whose single piece places the abandoned circus feature. */
public final class AbandonedCircusStructure extends Structure {
    /**
     * The codec is made from the settings-only constructor, so the structure carries no fields of
     * its own.
     */
    public static final Codec<AbandonedCircusStructure> CODEC = m_226607_(AbandonedCircusStructure::new);

    public AbandonedCircusStructure(Structure.StructureSettings settings) { super(settings); }

    @Override
    protected Optional<GenerationStub> m_214086_(Structure.GenerationContext context) {
        ChunkPos chunk = context.f_226628_(); int x = chunk.m_151390_(), z = chunk.m_151393_();
        // Height comes from the WORLD_SURFACE_WG heightmap, so the floor sits on the generated
        // surface.
        int y = context.f_226622_().m_223235_(x, z, Heightmap.Types.WORLD_SURFACE_WG, context.f_226629_(), context.f_226624_());
        BlockPos center = new BlockPos(x, y, z);
        // Always yields a stub, so this structure never rejects a location; only the guard inside
        // generate does.
        return Optional.of(new GenerationStub(center, builder -> builder.m_142679_(new CircusPiece(center))));
    }

    @Override public StructureType<?> m_213658_() { return ModContent.ABANDONED_CIRCUS_STRUCTURE.get(); }

    public static final class CircusPiece extends StructurePiece {
        private final BlockPos center;
        public CircusPiece(BlockPos center) {
            // The box spans 31 by 16 by 25 blocks around the center, from x±15, y+0 to y+15 and
            // z±12, matching the tent's floor oval and roof tip.
            super(ModContent.ABANDONED_CIRCUS_PIECE.get(), 0, new BoundingBox(center.m_123341_()-15, center.m_123342_(), center.m_123343_()-12, center.m_123341_()+15, center.m_123342_()+15, center.m_123343_()+12));
            this.center = center;
        }
        public CircusPiece(StructurePieceSerializationContext context, CompoundTag tag) {
            super(ModContent.ABANDONED_CIRCUS_PIECE.get(), tag);
            // The tag names must match the ones written in the save method below, or a loaded
            // piece would rebuild at the wrong center.
            center = new BlockPos(tag.m_128451_("CenterX"), tag.m_128451_("CenterY"), tag.m_128451_("CenterZ"));
        }
        @Override protected void m_183620_(StructurePieceSerializationContext context, CompoundTag tag) {
            tag.m_128405_("CenterX", center.m_123341_()); tag.m_128405_("CenterY", center.m_123342_()); tag.m_128405_("CenterZ", center.m_123343_());
        }
        @Override public void m_213694_(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunk, BlockPos pos) {
            // The center is shifted right by 4 to get its chunk coordinate, so x=37 gives chunk 2
            // and x=-1 gives chunk -1. Only that chunk calls generate, which stops the tent from
            // being built again for each chunk the box touches.
            if (chunk.f_45578_ == center.m_123341_() >> 4 && chunk.f_45579_ == center.m_123343_() >> 4) AbandonedCircusFeature.generate(level, center, random);
        }
    }
}
