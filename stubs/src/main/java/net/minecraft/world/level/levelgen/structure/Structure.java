// Stand-in for Minecraft's Structure: its settings, its generation point and the pieces built there.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    public final StructureSettings settings;
    protected Structure(StructureSettings settings) { this.settings = settings; }
    protected abstract Optional<GenerationStub> m_214086_(GenerationContext context);
    public abstract StructureType<?> m_213658_();

    /**
     * Reads only biomes and step as plain strings; Minecraft's codec also reads spawn overrides
     * and terrain adaptation.
     */
    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) {
        return json -> {
            JsonObject o = json.getAsJsonObject();
            String step = Objects.requireNonNull(o.get("step"), "No key step").getAsString();
            return factory.apply(new StructureSettings(Objects.requireNonNull(o.get("biomes"), "No key biomes").getAsString(), step));
        };
    }

    public record StructureSettings(String biomes, String step) {}
    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, ChunkPos f_226628_, LevelHeightAccessor f_226629_) {}
    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
        public List<StructurePiece> pieces() { StructurePiecesBuilder builder = new StructurePiecesBuilder(); generator.accept(builder); return builder.pieces; }
    }
}
