// Stand-in for Minecraft's StructurePiece: its type, depth and box, written to a tag and read back from one.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    public final StructurePieceType type;
    public final int genDepth;
    public final BoundingBox boundingBox;
    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox box) { this.type = type; this.genDepth = genDepth; boundingBox = box; }
    public StructurePiece(StructurePieceType type, CompoundTag tag) { this(type, tag.m_128451_("GD"), BoundingBox.load(tag.m_128469_("BB"))); }
    protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);
    public abstract void m_213694_(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunk, BlockPos pos);

    /**
     * Orientation is neither written here nor read back by the tag constructor, unlike Minecraft,
     * which stores it under "O".
     */
    public CompoundTag createTag(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("id", Registry.of(Registries.f_256786_).getKey(type).toString());
        tag.m_128365_("BB", boundingBox.save());
        tag.m_128405_("GD", genDepth);
        m_183620_(context, tag);
        return tag;
    }
}
