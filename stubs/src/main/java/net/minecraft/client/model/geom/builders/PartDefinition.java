// Stand-in for Minecraft's PartDefinition: cubes, a pose and named children, baked into a ModelPart tree.
package net.minecraft.client.model.geom.builders;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;

public final class PartDefinition {
    private final List<float[]> cubes;
    private final PartPose pose;
    private final Map<String, PartDefinition> children = new LinkedHashMap<>();
    PartDefinition(List<float[]> cubes, PartPose pose) { this.cubes = cubes; this.pose = pose; }
    public PartDefinition m_171599_(String name, CubeListBuilder builder, PartPose pose) { PartDefinition child = new PartDefinition(List.copyOf(builder.cubes), pose); children.put(name, child); return child; }
    public PartDefinition m_171597_(String name) { return children.get(name); }
    /**
     * This takes no texture size, whereas Minecraft's bake(width, height) uses it to compute cube
     * UVs.
     */
    public ModelPart bake() {
        Map<String, ModelPart> baked = new LinkedHashMap<>();
        children.forEach((name, child) -> baked.put(name, child.bake()));
        ModelPart part = new ModelPart(cubes, baked);
        part.x = pose.x(); part.y = pose.y(); part.z = pose.z(); part.xRot = pose.xRot(); part.yRot = pose.yRot(); part.zRot = pose.zRot();
        return part;
    }
}
