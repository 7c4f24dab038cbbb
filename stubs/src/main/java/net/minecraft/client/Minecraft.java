// Stand-in for Minecraft's client: its player, screen, key mappings, models, renderers and item renderer.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * The window size is fixed at 320 by 240 here, whereas Minecraft takes it from the game
     * window.
     */
    public final int width = 320, height = 240;
    public AbstractClientPlayer f_91074_;
    public Screen screen;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = new HashMap<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> rendererProviders = new LinkedHashMap<>();
    public final Map<String, PlayerRenderer> playerRenderers = new LinkedHashMap<>();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    private Minecraft() {
        playerRenderers.put("default", new PlayerRenderer(context(), false));
        playerRenderers.put("slim", new PlayerRenderer(context(), true));
    }
    public static Minecraft m_91087_() { return INSTANCE; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public EntityRendererProvider.Context context() { return new EntityRendererProvider.Context(layerDefinitions); }
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> renderer(EntityType<T> type) { return ((EntityRendererProvider<T>) rendererProviders.get(type)).create(context()); }
    /**
     * This only stores the screen and sizes it. Minecraft's setScreen also removes the old screen
     * and updates other client state.
     */
    public void setScreen(Screen value) { screen = value; if (value != null) value.init(width, height); }
}
