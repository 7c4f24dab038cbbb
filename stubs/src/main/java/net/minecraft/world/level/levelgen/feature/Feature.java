// Stand-in for Minecraft's Feature: places itself through a FeaturePlaceContext.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

public abstract class Feature<FC> {
    public final Codec<FC> configCodec;
    protected Feature(Codec<FC> codec) { configCodec = codec; }
    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
