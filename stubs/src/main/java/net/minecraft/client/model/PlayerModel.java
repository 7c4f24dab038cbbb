// Stand-in for Minecraft's PlayerModel.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends HumanoidModel<T> {
    public final boolean slim;
    /**
     * Minecraft's also fetches the sleeves, pants, jacket, ear and cloak parts.
     */
    public PlayerModel(ModelPart root, boolean slim) { super(root); this.slim = slim; }
}
