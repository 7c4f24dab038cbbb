/*
 * Humanoid model for the mime that adds costume cubes to the head, body and both legs, and
 * switches off a flag on one inherited part. createLayer builds the mesh on a 128 by 128 texture.
 * The constructor receives the baked root of that layer, so part names here must match the ones
 * createLayer defines.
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

public final class MimeModel extends HumanoidModel<MimeEntity> {
    public MimeModel(ModelPart root) {
        super(root);
        // Sets f_104207_ to false on the inherited f_102809_ part for every mime model instance.
        this.f_102809_.f_104207_ = false;
    }

    public static LayerDefinition createLayer() {
        // Starts from the stock humanoid mesh with no deformation and zero offset, so the head,
        // body and leg parts already exist to attach to.
        MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition root = mesh.m_171576_();

        // Children added under an existing part move with it, and their cube coordinates are
        // relative to that part.
        PartDefinition head = root.m_171597_("head");
        // The beret's two cubes share the texture offset 64,0; only the first is inflated, by
        // 0.05.
        head.m_171599_("beret", CubeListBuilder.m_171558_()
            .m_171514_(64, 0).m_171488_(-4.8F, -9.2F, -4.6F, 9.6F, 1.7F, 9.2F, new CubeDeformation(0.05F))
            .m_171514_(64, 0).m_171481_(1.0F, -10.3F, -0.8F, 1.2F, 1.3F, 1.6F), PartPose.f_171404_);

        PartDefinition body = root.m_171597_("body");
        // The collar and the suspenders use separate texture offsets (64,16 and 64,28), and both
        // suspender strips share the second.
        body.m_171599_("high_collar", CubeListBuilder.m_171558_()
            .m_171514_(64, 16).m_171488_(-4.3F, -0.4F, -2.35F, 8.6F, 1.4F, 4.7F, new CubeDeformation(0.05F)), PartPose.f_171404_);
        body.m_171599_("suspenders", CubeListBuilder.m_171558_()
            .m_171514_(64, 28).m_171481_(-3.25F, 0.8F, -2.25F, 0.8F, 9.4F, 0.45F)
            .m_171481_(2.45F, 0.8F, -2.25F, 0.8F, 9.4F, 0.45F), PartPose.f_171404_);

        PartDefinition rightLeg = root.m_171597_("right_leg");
        // Both feet use the same box and texture offset 96,76, so they share one texture region; a
        // change to one foot should be mirrored on the other.
        rightLeg.m_171599_("right_foot", CubeListBuilder.m_171558_()
            .m_171514_(96, 76).m_171488_(-2.15F, 9.2F, -3.3F, 4.3F, 2.8F, 5.3F, new CubeDeformation(0.04F)), PartPose.f_171404_);

        PartDefinition leftLeg = root.m_171597_("left_leg");
        leftLeg.m_171599_("left_foot", CubeListBuilder.m_171558_()
            .m_171514_(96, 76).m_171488_(-2.15F, 9.2F, -3.3F, 4.3F, 2.8F, 5.3F, new CubeDeformation(0.04F)), PartPose.f_171404_);

        // The 128 by 128 size leaves room for the costume texture offsets that start at 64 and 96.
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }
}
