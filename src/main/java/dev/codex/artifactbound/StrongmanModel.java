/*
 * Builds a bulkier humanoid mesh for StrongmanEntity. Every standard part is grown by 0.18, then a
 * belt and buckle go on the body, bracers on both arms and two-box boots on both legs. The
 * constructor changes one flag on the inherited f_102809_ part after the parent has taken its
 * parts from the baked root.
 */
package dev.codex.artifactbound;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public final class StrongmanModel extends HumanoidModel<StrongmanEntity> {
    /**
     * The flag is set after super, because f_102809_ is only assigned by the HumanoidModel
     * constructor.
     */
    public StrongmanModel(ModelPart root) { super(root); f_102809_.f_104207_ = false; }
    public static LayerDefinition createLayer() {
        // The 0.18 growth applies to every base part, unlike RingmasterModel's no-growth mesh; the
        // added pieces use their own smaller growths of 0.03 to 0.12.
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.18F), 0.0F);
        PartDefinition root = mesh.m_171576_();
        root.m_171597_("body").m_171599_("belt", CubeListBuilder.m_171558_().m_171514_(64, 0).m_171488_(-4.15F, 8.25F, -2.15F, 8.3F, 2.3F, 4.3F, new CubeDeformation(0.08F)), PartPose.f_171404_);
        // The buckle's front face sits at z -2.45, 0.3 ahead of the belt's -2.15, so it stands out
        // from the belt.
        root.m_171597_("body").m_171599_("buckle", CubeListBuilder.m_171558_().m_171514_(96, 0).m_171488_(-1.55F, 8.45F, -2.45F, 3.1F, 1.9F, 0.5F, new CubeDeformation(0.03F)), PartPose.f_171404_);
        // Both bracers have identical boxes and differ only in texture origin, (64, 16) versus
        // (84, 16).
        root.m_171597_("right_arm").m_171599_("right_bracer", CubeListBuilder.m_171558_().m_171514_(64, 16).m_171488_(-2.1F, 6.6F, -2.1F, 4.2F, 3.2F, 4.2F, new CubeDeformation(0.04F)), PartPose.f_171404_);
        root.m_171597_("left_arm").m_171599_("left_bracer", CubeListBuilder.m_171558_().m_171514_(84, 16).m_171488_(-2.1F, 6.6F, -2.1F, 4.2F, 3.2F, 4.2F, new CubeDeformation(0.04F)), PartPose.f_171404_);
        // Each boot's second box ends at the same bottom as the first (9.3 + 2.7 = 6.5 + 5.5 =
        // 12.0) and at the same back (-3.7 + 5.8 = -2.7 + 4.8 = 2.1), but reaches 1.0 further
        // forward.
        root.m_171597_("right_leg").m_171599_("right_boot", CubeListBuilder.m_171558_().m_171514_(64, 32).m_171488_(-2.2F, 6.5F, -2.7F, 4.4F, 5.5F, 4.8F, new CubeDeformation(0.12F)).m_171514_(64, 48).m_171488_(-2.25F, 9.3F, -3.7F, 4.5F, 2.7F, 5.8F, new CubeDeformation(0.08F)), PartPose.f_171404_);
        root.m_171597_("left_leg").m_171599_("left_boot", CubeListBuilder.m_171558_().m_171514_(88, 32).m_171488_(-2.2F, 6.5F, -2.7F, 4.4F, 5.5F, 4.8F, new CubeDeformation(0.12F)).m_171514_(92, 48).m_171488_(-2.25F, 9.3F, -3.7F, 4.5F, 2.7F, 5.8F, new CubeDeformation(0.08F)), PartPose.f_171404_);
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }
}
