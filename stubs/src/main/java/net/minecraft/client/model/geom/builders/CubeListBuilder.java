// Stand-in for Minecraft's CubeListBuilder: cubes as corners grown by their deformation, with texture offset and mirroring.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public final class CubeListBuilder {
    final List<float[]> cubes = new ArrayList<>();
    private int u, v;
    private boolean mirror;
    public static CubeListBuilder m_171558_() { return new CubeListBuilder(); }
    public CubeListBuilder m_171514_(int u, int v) { this.u = u; this.v = v; return this; }
    public CubeListBuilder m_171480_() { mirror = true; return this; }
    public CubeListBuilder m_171481_(float x, float y, float z, float w, float h, float d) { return m_171488_(x, y, z, w, h, d, CubeDeformation.f_171458_); }
    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
        float g = deformation.grow();
        // The growth is applied to the corners at once, whereas Minecraft keeps the deformation
        // and applies it when baking.
        cubes.add(new float[] { x - g, y - g, z - g, x + w + g, y + h + g, z + d + g, u, v, mirror ? 1 : 0 });
        return this;
    }
}
