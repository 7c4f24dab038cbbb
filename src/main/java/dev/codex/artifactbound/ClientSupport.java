/*
 * Client-side wiring for the mod: it binds menu types to two screens, registers the open-menu key,
 * renderers and model layers for four mobs, and adds an item layer to every player renderer. The
 * MOD-bus handlers run once during loading, while the nested Forge-bus class checks the key every
 * client tick and asks the server to open the artifact menu. EQUIPPED is the one piece of shared
 * state: accept stores each player's artifact list, and ArtifactLayer reads it on every player
 * render frame. Players with no stored entry render no artifacts.
 */
package dev.codex.artifactbound;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "artifactbound", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientSupport {
    /**
     * Keyed by player UUID. accept replaces the whole list for a player, and ArtifactLayer draws
     * whatever list is stored for that player.
     */
    private static final Map<UUID, List<ItemStack>> EQUIPPED = new HashMap<>();
    private static final ResourceLocation CLOWN_TEXTURE = new ResourceLocation("artifactbound", "textures/entity/clown.png");
    private static final ResourceLocation MIME_TEXTURE = new ResourceLocation("artifactbound", "textures/entity/mime.png");
    private static final ResourceLocation STRONGMAN_TEXTURE = new ResourceLocation("artifactbound", "textures/entity/strongman.png");
    private static final ResourceLocation RINGMASTER_TEXTURE = new ResourceLocation("artifactbound", "textures/entity/ringmaster.png");
    private static final ModelLayerLocation CLOWN_LAYER = new ModelLayerLocation(new ResourceLocation("artifactbound", "clown"), "main");
    private static final ModelLayerLocation MIME_LAYER = new ModelLayerLocation(new ResourceLocation("artifactbound", "mime"), "main");
    private static final ModelLayerLocation STRONGMAN_LAYER = new ModelLayerLocation(new ResourceLocation("artifactbound", "strongman"), "main");
    private static final ModelLayerLocation RINGMASTER_LAYER = new ModelLayerLocation(new ResourceLocation("artifactbound", "ringmaster"), "main");

    /**
     * Stays null until the key-registration event runs, so the tick handler checks it before
     * polling.
     */
    private static KeyMapping openKey;

    public static void accept(UUID player, List<ItemStack> stacks) {
        EQUIPPED.put(player, stacks);
    }

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the screen bindings on the main thread after parallel mod setup, rather
        // than on a loader worker thread.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(ModContent.ARTIFACT_MENU.get(),
                    (menu, inventory, title) -> new ArtifactScreen(menu, inventory, title));
            MenuScreens.m_96206_(ModContent.VOID_RING_MENU.get(),
                    (menu, inventory, title) -> new VoidRingScreen(menu, inventory, title));
        });
    }

    @SubscribeEvent
    public static void keys(RegisterKeyMappingsEvent event) {
        openKey = new KeyMapping("key.artifactbound.open", 82, "key.categories.inventory");
        event.register(openKey);
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModContent.CLOWN.get(), ClownRenderer::new);
        event.registerEntityRenderer(ModContent.MIME.get(), MimeRenderer::new);
        event.registerEntityRenderer(ModContent.STRONGMAN.get(), StrongmanRenderer::new);
        event.registerEntityRenderer(ModContent.RINGMASTER.get(), RingmasterRenderer::new);
    }

    @SubscribeEvent
    public static void layers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(CLOWN_LAYER, ClownModel::createLayer);
        event.registerLayerDefinition(MIME_LAYER, MimeModel::createLayer);
        event.registerLayerDefinition(STRONGMAN_LAYER, StrongmanModel::createLayer);
        event.registerLayerDefinition(RINGMASTER_LAYER, RingmasterModel::createLayer);
    }

    @SubscribeEvent
    public static void playerLayers(EntityRenderersEvent.AddLayers event) {
        // Each skin model has its own player renderer, so the layer is added once per renderer;
        // skins without a renderer are skipped.
        for (String skin : event.getSkins()) {
            PlayerRenderer renderer = event.getSkin(skin);
            if (renderer != null)
                renderer.m_115326_(new ArtifactLayer(renderer));
        }
    }

    /**
     * No bus is named here, so these handlers go on Forge's game event bus, unlike the outer
     * class, which listens on the mod bus.
     */
    @Mod.EventBusSubscriber(modid = "artifactbound", value = Dist.CLIENT)
    public static final class ForgeClientEvents {
        @SubscribeEvent
        public static void tick(TickEvent.ClientTickEvent event) {
            // Checked only in the END phase and only when a local player exists, so no packet is
            // sent from menus or before joining a world.
            if (event.phase == TickEvent.Phase.END && openKey != null && openKey.m_90859_() && Minecraft.m_91087_().f_91074_ != null)
                ArtifactBound.NETWORK.sendToServer(new ModNetworking.OpenMenuPacket());
        }
    }

    /**
     * Fixed-size screen for the artifact menu, drawn with flat colour fills instead of a texture.
     */
    private static final class ArtifactScreen extends AbstractContainerScreen<ArtifactMenu> {
        ArtifactScreen(ArtifactMenu menu, Inventory inv, Component title) {
            super(menu, inv, title);
            // These two fields, set after super, override the screen defaults: 166 is the height
            // that the background fill spans.
            this.f_97727_ = 166;
            this.f_97731_ = 72;
        }

        @Override
        protected void m_7286_(GuiGraphics graphics, float partial, int mouseX, int mouseY) {
            int x = this.f_97735_;
            int y = this.f_97736_;
            graphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xE0101018);
            // Inner panel, inset 7 pixels on the left and ending at x+169, so it lines up with a
            // panel 176 pixels wide.
            graphics.m_280509_(x + 7, y + 18, x + 169, y + 69, 0xC0302038);
            for (int i = 0; i < 3; i++) {
                // Three slot frames 27 pixels apart: at x+61, x+88 and x+115, all at y+34.
                int sx = x + 61 + i * 27;
                int sy = y + 34;
                // A one-pixel border is drawn first, 20x20, and the 18x18 slot interior is painted
                // over it.
                graphics.m_280509_(sx - 1, sy - 1, sx + 19, sy + 19, 0xFF9B4DCC);
                graphics.m_280509_(sx, sy, sx + 18, sy + 18, 0xFF24182A);
            }
        }

        @Override
        public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partial) {
            // Order matters: the backdrop is drawn first, then the container and its items, then
            // the tooltip last so that it sits on top.
            this.m_280273_(graphics);
            super.m_88315_(graphics, mouseX, mouseY, partial);
            this.m_280072_(graphics, mouseX, mouseY);
        }
    }

    /**
     * Screen whose size grows with the ring's row count; everything below the slot grid is pushed
     * down 18 pixels per row.
     */
    private static final class VoidRingScreen extends AbstractContainerScreen<VoidRingMenu> {
        VoidRingScreen(VoidRingMenu menu, Inventory inv, Component title) {
            super(menu, inv, title);
            // For example, 3 rows give a height of 114 + 54 = 168 and a second offset of 31 + 54 =
            // 85.
            this.f_97727_ = 114 + menu.rows() * 18;
            this.f_97731_ = 31 + menu.rows() * 18;
        }

        @Override
        protected void m_7286_(GuiGraphics graphics, float partial, int mouseX, int mouseY) {
            int x = this.f_97735_;
            int y = this.f_97736_;
            graphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, 0xF00B0712);
            // A second fill inset by 3 pixels on each side leaves a thin outer border in the first
            // colour.
            graphics.m_280509_(x + 3, y + 3, x + this.f_97726_ - 3, y + this.f_97727_ - 3, 0xE0181026);
            // The slot panel runs from y+16 down to 8 pixels past the last row, so its height
            // follows rows().
            graphics.m_280509_(x + 7, y + 16, x + 169, y + 24 + this.f_97732_.rows() * 18, 0xD0251735);
            // Draws one frame per storage slot, not per full row, so a partly filled last row
            // shows only its used slots.
            for (int i = 0; i < this.f_97732_.storageSlots(); i++) {
                // Column is i % 9 and row is i / 9, at an 18-pixel pitch; for i = 10 that gives
                // column 1, row 1, so the frame sits at x+26, y+36.
                int sx = x + 8 + i % 9 * 18;
                int sy = y + 18 + i / 9 * 18;
                graphics.m_280509_(sx - 1, sy - 1, sx + 17, sy + 17, 0xFF6E3D8C);
                graphics.m_280509_(sx, sy, sx + 16, sy + 16, 0xFF120B1C);
            }
        }

        @Override
        public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partial) {
            this.m_280273_(graphics);
            super.m_88315_(graphics, mouseX, mouseY, partial);
            this.m_280072_(graphics, mouseX, mouseY);
        }
    }

    private static final class ClownRenderer extends MobRenderer<ClownEntity, ClownModel> {
        ClownRenderer(EntityRendererProvider.Context context) {
            // The model is baked from CLOWN_LAYER, so that layer definition must be registered by
            // the layers handler; 0.55F is the shadow radius.
            super(context, new ClownModel(context.m_174023_(CLOWN_LAYER)), 0.55F);
        }

        @Override
        protected void m_7546_(ClownEntity entity, PoseStack pose, float partial) {
            // Non-uniform scale applied before drawing, making the clown slightly wider and taller
            // than the base humanoid mesh.
            pose.m_85841_(1.08F, 1.12F, 1.08F);
        }

        @Override
        public ResourceLocation m_5478_(ClownEntity entity) {
            return CLOWN_TEXTURE;
        }
    }

    private static final class MimeRenderer extends MobRenderer<MimeEntity, MimeModel> {
        MimeRenderer(EntityRendererProvider.Context context) {
            super(context, new MimeModel(context.m_174023_(MIME_LAYER)), 0.45F);
        }

        @Override
        protected void m_7546_(MimeEntity entity, PoseStack pose, float partial) {
            // Narrower than it is tall (0.94 wide, 1.14 high), unlike the other three mobs, which
            // are at least as wide as normal.
            pose.m_85841_(0.94F, 1.14F, 0.94F);
        }

        @Override
        public ResourceLocation m_5478_(MimeEntity entity) {
            return MIME_TEXTURE;
        }
    }

    private static final class StrongmanRenderer extends MobRenderer<StrongmanEntity, StrongmanModel> {
        StrongmanRenderer(EntityRendererProvider.Context context) {
            super(context, new StrongmanModel(context.m_174023_(STRONGMAN_LAYER)), 0.65F);
        }

        @Override
        protected void m_7546_(StrongmanEntity entity, PoseStack pose, float partial) {
            // Widest scale of the four renderers, matched by the largest shadow radius, 0.65F.
            pose.m_85841_(1.18F, 1.12F, 1.18F);
        }

        @Override
        public ResourceLocation m_5478_(StrongmanEntity entity) {
            return STRONGMAN_TEXTURE;
        }
    }

    private static final class RingmasterRenderer extends MobRenderer<RingmasterEntity, RingmasterModel> {
        RingmasterRenderer(EntityRendererProvider.Context context) {
            super(context, new RingmasterModel(context.m_174023_(RINGMASTER_LAYER)), 0.5F);
        }

        @Override
        protected void m_7546_(RingmasterEntity entity, PoseStack pose, float partial) {
            // Normal width with only a small height increase.
            pose.m_85841_(1.0F, 1.08F, 1.0F);
        }

        @Override
        public ResourceLocation m_5478_(RingmasterEntity entity) {
            return RINGMASTER_TEXTURE;
        }
    }

    /**
     * Draws each player's stored artifact items as small fixed-display items attached to the head
     * or chest of the player model.
     */
    private static final class ArtifactLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
        ArtifactLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
            super(parent);
        }

        @Override
        public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, AbstractClientPlayer player,
                            float limbSwing, float limbAmount, float partial, float age, float yaw, float pitch) {
            // A player that accept has not been called for gets an empty list, so the loop draws
            // nothing.
            List<ItemStack> stacks = EQUIPPED.getOrDefault(player.m_20148_(), List.of());
            Minecraft mc = Minecraft.m_91087_();
            int chestIndex = 0;
            for (ItemStack stack : stacks) {
                if (stack.m_41619_())
                    continue;
                // Every non-empty stack is drawn between a push and the pop at the end of the
                // loop, so its translate, rotate and scale do not carry over to the next item.
                pose.m_85836_();
                // The mask sits on the head; other artifacts fill up to three chest anchors.
                if (stack.m_150930_(ModContent.CLOWN_MASK.get())) {
                    // Applying the head part's transform first makes the mask follow head turning
                    // and nodding.
                    this.m_117386_().f_102808_.m_104299_(pose);
                    pose.m_85837_(0.0D, -0.245D, -0.265D);
                    pose.m_252781_(Axis.f_252403_.m_252977_(180.0F));
                    pose.m_85841_(0.58F, 0.58F, 0.58F);
                } else {
                    // Chest items follow the body part's transform, so they lean with the torso.
                    this.m_117386_().f_102810_.m_104299_(pose);
                    float[] x = {-0.19F, 0.19F, 0.0F};
                    float[] y = {0.05F, 0.05F, 0.28F};
                    // chestIndex counts only non-mask items, and the min clamp sends the fourth
                    // and later chest items to anchor 2. For example, [charm, mask, ring, amulet,
                    // gem] puts the charm on anchor 0, the ring on anchor 1, and both the amulet
                    // and the gem on anchor 2.
                    int anchor = Math.min(chestIndex++, 2);
                    pose.m_85837_(x[anchor], y[anchor], -0.137D);
                    // Anchor 2 (centred, lower at y 0.28) is drawn a little larger, 0.38, than the
                    // two side anchors, 0.34.
                    pose.m_85841_(anchor == 2 ? 0.38F : 0.34F, anchor == 2 ? 0.38F : 0.34F,
                            anchor == 2 ? 0.38F : 0.34F);
                    pose.m_252781_(Axis.f_252403_.m_252977_(180.0F));
                }
                // The last argument is a seed of 0, and the player's own light value is passed
                // through, so the items are lit like the player.
                mc.m_91291_().m_269128_(stack, ItemDisplayContext.FIXED, light, OverlayTexture.f_118083_,
                        pose, buffers, player.m_9236_(), 0);
                pose.m_85849_();
            }
        }
    }
}
