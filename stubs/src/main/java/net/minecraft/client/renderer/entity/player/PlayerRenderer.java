// Stand-in for Minecraft's PlayerRenderer: a player model baked from the humanoid mesh.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) {
        super(context, new PlayerModel<>(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64).bakeRoot(), slim), 0.5F);
    }
    /**
     * Every player gets the fixed wide default skin here; the game returns that player's own skin.
     */
    @Override public ResourceLocation m_5478_(AbstractClientPlayer player) { return new ResourceLocation("minecraft", "textures/entity/player/wide/steve.png"); }
}
