// Stand-in for Forge's EntityRenderersEvent: layer definitions, renderer providers, and layers added to the player renderers.
package net.minecraftforge.client.event;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;

public class EntityRenderersEvent extends Event {
    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> definition) { Minecraft.m_91087_().layerDefinitions.put(location, definition); }
    }

    public static class RegisterRenderers extends EntityRenderersEvent {
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) { Minecraft.m_91087_().rendererProviders.put(type, provider); }
    }

    public static class AddLayers extends EntityRenderersEvent {
        public Set<String> getSkins() { return Minecraft.m_91087_().playerRenderers.keySet(); }
        public PlayerRenderer getSkin(String skin) { return Minecraft.m_91087_().playerRenderers.get(skin); }
    }
}
