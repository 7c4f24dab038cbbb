// Stand-in for Minecraft's LivingEntityRenderer: a model and layers; render applies the scale and then renders each layer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    public final M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { super(context); this.model = model; this.shadowRadius = shadowRadius; }
    @Override public M m_7200_() { return model; }
    public boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }
    protected void m_7546_(T entity, PoseStack pose, float partial) {}
    /**
     * Body rotation and model drawing are skipped. Layers get a null buffer and zero limb and head
     * angles.
     */
    public void render(T entity, PoseStack pose, int light) {
        pose.m_85836_();
        m_7546_(entity, pose, 0.0F);
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(pose, null, light, entity, 0, 0, 0, entity.f_19797_, 0, 0);
        pose.m_85849_();
    }
}
