/*
 * The clown's mesh adds costume parts to the stock humanoid skeleton: a nose, hair tufts and a jaw
 * on the head, a ruff, shoulders and buttons on the body, and oversized shoes on each leg. Every
 * extra part is a child of an existing bone at a zero pose, so it moves with that bone in the
 * inherited humanoid animations. ClientSupport registers createLayer under the clown layer, and
 * ClownRenderer bakes it into the model.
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

public final class ClownModel extends HumanoidModel<ClownEntity> {
    public ClownModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createLayer() {
        // Builds the standard humanoid bones with no inflation and no vertical offset; the extra
        // parts below attach to those bones by name.
        MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F);
        PartDefinition root = mesh.m_171576_();
        // These part names must match the bones that the humanoid mesh creates, or the lookup will
        // not find the parent.
        PartDefinition head = root.m_171597_("head");
        // The extra parts take their texture offsets at u = 64 and beyond, to the right of the
        // 64-wide humanoid region, which only fits because the sheet is 128 wide.
        head.m_171599_("nose", CubeListBuilder.m_171558_().m_171514_(64, 0)
                .m_171488_(-1.0F, -4.0F, -4.9F, 2.0F, 2.0F, 1.4F, new CubeDeformation(0.12F)), PartPose.f_171404_);
        head.m_171599_("hair_left", CubeListBuilder.m_171558_().m_171514_(72, 0)
                .m_171488_(3.5F, -7.8F, -3.0F, 4.0F, 7.0F, 6.0F, new CubeDeformation(0.12F))
                .m_171481_(5.8F, -9.0F, -2.0F, 2.5F, 3.0F, 4.0F)
                .m_171481_(6.2F, -4.0F, -2.5F, 2.8F, 3.0F, 5.0F), PartPose.f_171404_);
        // Mirrored copy of the left tuft: it reuses texture offset 72,0 with mirroring on, and its
        // x ranges are the left-side ranges negated, such as 3.5..7.5 becoming -7.5..-3.5.
        head.m_171599_("hair_right", CubeListBuilder.m_171558_().m_171514_(72, 0).m_171480_()
                .m_171488_(-7.5F, -7.8F, -3.0F, 4.0F, 7.0F, 6.0F, new CubeDeformation(0.12F))
                .m_171481_(-8.3F, -9.0F, -2.0F, 2.5F, 3.0F, 4.0F)
                .m_171481_(-9.0F, -4.0F, -2.5F, 2.8F, 3.0F, 5.0F), PartPose.f_171404_);
        head.m_171599_("lower_jaw", CubeListBuilder.m_171558_().m_171514_(64, 24)
                .m_171488_(-3.2F, -1.15F, -4.45F, 6.4F, 1.6F, 1.0F, new CubeDeformation(0.08F)), PartPose.f_171404_);

        PartDefinition body = root.m_171597_("body");
        // Three boxes on one texture offset span x from -4.7 to 4.7; the middle one is slightly
        // larger, so it stands out over the two sides.
        body.m_171599_("ruff", CubeListBuilder.m_171558_().m_171514_(80, 24)
                .m_171488_(-4.7F, -0.75F, -2.65F, 3.2F, 1.9F, 5.3F, new CubeDeformation(0.08F))
                .m_171514_(80, 24).m_171488_(-1.7F, -0.9F, -2.8F, 3.4F, 2.05F, 5.6F, new CubeDeformation(0.08F))
                .m_171514_(80, 24).m_171488_(1.5F, -0.75F, -2.65F, 3.2F, 1.9F, 5.3F, new CubeDeformation(0.08F)), PartPose.f_171404_);
        // The two shoulder boxes sit at different heights, 0.0 and 0.5, and use separate texture
        // offsets.
        body.m_171599_("crooked_shoulders", CubeListBuilder.m_171558_().m_171514_(64, 40)
                .m_171481_(-5.2F, 0.0F, -2.3F, 1.4F, 2.0F, 4.6F).m_171514_(76, 40)
                .m_171481_(3.8F, 0.5F, -2.3F, 1.4F, 2.0F, 4.6F), PartPose.f_171404_);
        // The buttons share one texture offset and step 2.8 units down the torso: 2.2, 5.0, 7.8.
        body.m_171599_("button_top", CubeListBuilder.m_171558_().m_171514_(88, 40)
                .m_171481_(-0.8F, 2.2F, -2.65F, 1.6F, 1.6F, 0.8F), PartPose.f_171404_);
        body.m_171599_("button_middle", CubeListBuilder.m_171558_().m_171514_(88, 40)
                .m_171481_(-0.8F, 5.0F, -2.65F, 1.6F, 1.6F, 0.8F), PartPose.f_171404_);
        body.m_171599_("button_bottom", CubeListBuilder.m_171558_().m_171514_(88, 40)
                .m_171481_(-0.8F, 7.8F, -2.65F, 1.6F, 1.6F, 0.8F), PartPose.f_171404_);

        // Each shoe box reaches forward to z -5.5, and a toe box extends it to -6.5, well past the
        // leg; the two shoes differ only in texture offset.
        root.m_171597_("right_leg").m_171599_("right_shoe", CubeListBuilder.m_171558_().m_171514_(64, 52)
                .m_171488_(-2.4F, 8.5F, -5.5F, 4.8F, 3.5F, 7.5F, new CubeDeformation(0.1F))
                .m_171481_(-2.0F, 8.0F, -6.5F, 4.0F, 2.0F, 2.0F), PartPose.f_171404_);
        root.m_171597_("left_leg").m_171599_("left_shoe", CubeListBuilder.m_171558_().m_171514_(88, 52)
                .m_171488_(-2.4F, 8.5F, -5.5F, 4.8F, 3.5F, 7.5F, new CubeDeformation(0.1F))
                .m_171481_(-2.0F, 8.0F, -6.5F, 4.0F, 2.0F, 2.0F), PartPose.f_171404_);
        // The 128x128 size must match the clown texture file, or the UVs set above will land on
        // the wrong pixels.
        return LayerDefinition.m_171565_(mesh, 128, 128);
    }
}
