// Stand-in for Minecraft's HumanoidModel: the humanoid mesh and its head, hat and body parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart root, f_102808_, f_102809_, f_102810_;
    /**
     * Only head, hat and body are looked up here; Minecraft's constructor also fetches the arms
     * and legs.
     */
    public HumanoidModel(ModelPart root) { this.root = root; f_102808_ = root.getChild("head"); f_102809_ = root.getChild("hat"); f_102810_ = root.getChild("body"); }

    public static MeshDefinition m_170681_(CubeDeformation g, float y) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4, -8, -4, 8, 8, 8, g), PartPose.offset(0, y, 0));
        root.m_171599_("hat", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4, -8, -4, 8, 8, 8, new CubeDeformation(g.grow() + 0.5F)), PartPose.offset(0, y, 0));
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(16, 16).m_171488_(-4, 0, -2, 8, 12, 4, g), PartPose.offset(0, y, 0));
        root.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171488_(-3, -2, -2, 4, 12, 4, g), PartPose.offset(-5, 2 + y, 0));
        root.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(40, 16).m_171480_().m_171488_(-1, -2, -2, 4, 12, 4, g), PartPose.offset(5, 2 + y, 0));
        root.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-2, 0, -2, 4, 12, 4, g), PartPose.offset(-1.9F, 12 + y, 0));
        root.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171480_().m_171488_(-2, 0, -2, 4, 12, 4, g), PartPose.offset(1.9F, 12 + y, 0));
        return mesh;
    }
}
