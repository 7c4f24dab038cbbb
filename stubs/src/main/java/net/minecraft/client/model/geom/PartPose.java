// Stand-in for Minecraft's PartPose: an offset and a rotation.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
    public static final PartPose f_171404_ = new PartPose(0, 0, 0, 0, 0, 0);
    public static PartPose offset(float x, float y, float z) { return new PartPose(x, y, z, 0, 0, 0); }
    public static PartPose m_171430_(float xRot, float yRot, float zRot) { return new PartPose(0, 0, 0, xRot, yRot, zRot); }
}
