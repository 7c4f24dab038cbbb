// Stand-in for Minecraft's ModelPart: a baked part with its cubes, pose, visibility and children.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Quaternionf;

/**
 * Unlike Minecraft's ModelPart, this one has no render method, so its cubes are never drawn.
 */
public final class ModelPart {
    public final List<float[]> cubes;
    public final Map<String, ModelPart> children;
    public float x, y, z, xRot, yRot, zRot;
    public boolean f_104207_ = true;
    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }
    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }
    public void m_104299_(PoseStack pose) {
        pose.m_85837_(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0 || yRot != 0 || zRot != 0) pose.m_252781_(new Quaternionf().rotationZYX(zRot, yRot, xRot));
    }
}
