/*
 * Builds the mesh for a humanoid model of RingmasterEntity. It starts from the standard humanoid
 * parts with no cube growth and hangs extra cuboids off them: a two-box hat on the head,
 * epaulettes, coat strips and coat tails on the body, and a cane on the right arm. The constructor
 * only hands the baked root to HumanoidModel, so all shape data lives in createLayer, whose result
 * has to be baked before the constructor can run.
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

public final class RingmasterModel extends HumanoidModel<RingmasterEntity> {
    public RingmasterModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition root = mesh.m_171576_();
        PartDefinition head = root.m_171597_("head");
        // The brim spans x -5.2 to 5.2 and y -9.3 to -7.9, and the crown starts at y -9.0, so the
        // crown overlaps the brim by 0.3 and leaves no gap between them.
        head.m_171599_("top_hat", CubeListBuilder.m_171558_()
                .m_171514_(64, 0).m_171488_(-5.2F, -9.3F, -5.0F, 10.4F, 1.4F, 10.0F, new CubeDeformation(0.04F))
                .m_171514_(64, 16).m_171488_(-3.8F, -15.0F, -3.8F, 7.6F, 6.0F, 7.6F, new CubeDeformation(0.05F)),
                PartPose.f_171404_);

        PartDefinition body = root.m_171597_("body");
        body.m_171599_("epaulettes", CubeListBuilder.m_171558_()
                .m_171514_(96, 16).m_171488_(-5.3F, -0.6F, -2.6F, 2.0F, 2.2F, 5.2F, new CubeDeformation(0.05F))
                .m_171514_(96, 16).m_171480_().m_171488_(3.3F, -0.6F, -2.6F, 2.0F, 2.2F, 5.2F, new CubeDeformation(0.05F)),
                PartPose.f_171404_);
        body.m_171599_("coat_front", CubeListBuilder.m_171558_()
                .m_171514_(64, 36).m_171481_(-4.25F, 0.0F, -2.45F, 1.5F, 11.0F, 0.7F)
                .m_171481_(2.75F, 0.0F, -2.45F, 1.5F, 11.0F, 0.7F),
                PartPose.f_171404_);
        body.m_171599_("coat_tails", CubeListBuilder.m_171558_()
                .m_171514_(80, 36).m_171481_(-4.0F, 8.0F, 1.7F, 3.8F, 7.0F, 1.0F)
                .m_171514_(80, 36).m_171480_().m_171481_(0.2F, 8.0F, 1.7F, 3.8F, 7.0F, 1.0F),
                PartPose.f_171404_);

        PartDefinition rightArm = root.m_171597_("right_arm");
        // The shaft (x -0.7 to 0.7, z -4.2 to -2.8) and the knob (x -1.4 to 1.4, z -4.9 to -2.1)
        // are both centred on z -3.5, so the knob wraps the top of the shaft from y 7 to 9.5.
        // Unlike the other added parts, which use f_171404_, the cane gets a pose with -0.15 as
        // its first component.
        rightArm.m_171599_("cane", CubeListBuilder.m_171558_()
                .m_171514_(64, 56).m_171481_(-0.7F, 8.0F, -4.2F, 1.4F, 13.0F, 1.4F)
                .m_171514_(72, 56).m_171481_(-1.4F, 7.0F, -4.9F, 2.8F, 2.5F, 2.8F),
                PartPose.m_171430_(-0.15F, 0.0F, 0.0F));
        // The 128 by 128 sheet is the space that the texture origins above, reaching up to x 96,
        // are laid out against.
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }
}
