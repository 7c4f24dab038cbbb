// Stand-in for Minecraft's EntityRendererProvider: builds a renderer from a context that bakes registered layer definitions.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;
        /**
         * This context holds only the layer definitions; Minecraft's also carries managers,
         * renderers and fonts.
         */
        public Context(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) { this.layers = layers; }
        public ModelPart m_174023_(ModelLayerLocation location) {
            Supplier<LayerDefinition> definition = layers.get(location);
            if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
            return definition.get().bakeRoot();
        }
    }
}
