/*
 * Covers the client side of the artifact slots and the menu used to edit them. It counts sync
 * packets that reach the owner and any players tracking them, and reads the client's private copy
 * of the slots. It drives the open key through client ticks, renders the screen into an image and
 * counts the slot frames drawn. It also checks shift-click moves in the menu and where the player
 * render layer draws the equipped items.
 */
package dev.codex.artifactbound;

import static dev.codex.artifactbound.ArtifactSlotsTest.playerWith;
import static dev.codex.artifactbound.ArtifactSlotsTest.slots;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Launcher;

class ArtifactSyncAndMenuTest {
    @BeforeAll
    static void load() throws Exception { Launcher.load(); }

    /**
     * Counts only sync packets sent to the given receiver that describe the given owner, so
     * packets about other players are left out.
     */
    static long sentAbout(ServerPlayer owner, ServerPlayer to) {
        return ArtifactBound.NETWORK.delivered.stream().filter(e -> e.getKey() == to && e.getValue() instanceof ModNetworking.SyncArtifactsPacket p && p.player().equals(owner.m_20148_())).count();
    }

    @SuppressWarnings("unchecked")
    static List<ItemStack> clientCopy(ServerPlayer player) throws Exception {
        // The client copy is a private static map keyed by player UUID, so it is read through
        // reflection.
        Field equipped = ClientSupport.class.getDeclaredField("EQUIPPED");
        equipped.setAccessible(true);
        return ((Map<UUID, List<ItemStack>>) equipped.get(null)).get(player.m_20148_());
    }

    /**
     * Counts the top-left corners of the areas drawn in the given colour. A pixel counts when it
     * has that colour and neither its left nor its upper neighbour does, and starting at 1 keeps
     * both neighbours inside the image.
     */
    static int frames(BufferedImage image, int color) {
        int count = 0;
        for (int y = 1; y < image.getHeight(); y++) for (int x = 1; x < image.getWidth(); x++)
            if (image.getRGB(x, y) == color && image.getRGB(x - 1, y) != color && image.getRGB(x, y - 1) != color) count++;
        return count;
    }

    @Test
    void slotsReachTheOwnerAtLoginOnChangeAndTrackersWhenTheyStart() throws Exception {
        ServerPlayer player = Host.login(), watcher = Host.login();
        // Login alone sends the owner one packet about themselves.
        assertEquals(1, sentAbout(player, player));
        Host.tick();
        Host.tick();
        // Two ticks after login the owner has received two packets in total.
        assertEquals(2, sentAbout(player, player));
        slots(player).setStackInSlot(1, new ItemStack(ModContent.VOID_EYE.get()));
        Host.tick();
        // A change to slot 1 followed by one tick sends a third packet.
        assertEquals(3, sentAbout(player, player));
        assertEquals(3, clientCopy(player).size());
        assertTrue(clientCopy(player).get(1).m_150930_(ModContent.VOID_EYE.get()));
        Host.startTracking(watcher, player);
        // A player who starts tracking gets exactly one packet about the tracked player.
        assertEquals(1, sentAbout(player, watcher));
        // A packet carrying two stacks instead of one for each of the three slots is refused when
        // sent.
        assertThrows(IllegalArgumentException.class, () -> ArtifactBound.NETWORK.send(PacketDistributor.PLAYER.with(() -> player),
                new ModNetworking.SyncArtifactsPacket(player.m_20148_(), List.of(ItemStack.f_41583_, ItemStack.f_41583_))));
    }

    @Test
    void theKeyOpensTheArtifactMenuOnBothSidesAtMostOnceInTenTicks() throws Exception {
        ServerPlayer player = Host.login();
        Minecraft client = Minecraft.m_91087_();
        KeyMapping key = client.keyMappings.stream().filter(k -> k.name.equals("key.artifactbound.open")).findFirst().orElseThrow();
        key.press();
        Host.clientTick();
        AbstractContainerMenu opened = player.containerMenu;
        assertInstanceOf(ArtifactMenu.class, opened);
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) client.screen;
        assertEquals("ArtifactScreen", screen.getClass().getSimpleName());
        assertInstanceOf(ArtifactMenu.class, screen.f_97732_);
        key.press();
        Host.clientTick();
        // A second press right away opens nothing new, because presses are limited to one every
        // ten ticks.
        assertSame(opened, player.containerMenu);
        for (int i = 0; i < 10; i++) Host.tick();
        key.press();
        Host.clientTick();
        // After ten ticks the key works again and the server opens a fresh menu.
        assertNotSame(opened, player.containerMenu);

        GuiGraphics graphics = new GuiGraphics(client.width, client.height);
        screen.m_88315_(graphics, 0, 0, 0);
        // Writes the rendered screen to target/artifact-screen.png so the layout can be looked at
        // by eye.
        graphics.save(Path.of("target", "artifact-screen.png"));
        assertEquals(List.of(72, 37), List.of(screen.f_97735_, screen.f_97736_));
        // Three frames in the checked colour, one for each artifact slot, found by counting their
        // top-left corners.
        assertEquals(3, frames(graphics.image, 0xFF9B4DCC));
    }

    @Test
    void shiftClickMovesArtifactsIntoTheSlotsButNotMaterials() {
        ServerPlayer player = Host.login();
        ArtifactMenu menu = new ArtifactMenu(1, player.inventory);
        player.inventory.m_6836_(9, new ItemStack(ModContent.BLOOD_IDOL.get()));
        player.inventory.m_6836_(10, new ItemStack(ModContent.CURSED_CLOTH.get()));
        // Menu slots 0 to 2 are the artifact slots, so menu slot 3 maps to inventory slot 9 and
        // menu slot 4 to inventory slot 10.
        menu.m_7648_(player, 3);
        assertTrue(slots(player).getStackInSlot(0).m_150930_(ModContent.BLOOD_IDOL.get()) && player.inventory.m_8020_(9).m_41619_());
        // Shift-clicking the cloth, which is not an artifact, moves nothing and returns an empty
        // stack.
        assertTrue(menu.m_7648_(player, 4).m_41619_());
        assertTrue(player.inventory.m_8020_(10).m_150930_(ModContent.CURSED_CLOTH.get()));
    }

    @Test
    void theLayerDrawsTheMaskOnTheHeadAndOtherArtifactsOnTheChest() {
        ServerPlayer player = playerWith(ModContent.CLOWN_MASK.get(), ModContent.SUN_CHARM.get());
        Host.tick();
        Minecraft client = Minecraft.m_91087_();
        PlayerRenderer renderer = client.playerRenderers.get("default");
        // Tilts the head so that a mask pose ignoring the head's rotation would not match the
        // expected one.
        renderer.model.f_102808_.xRot = 0.4F;
        ItemRenderer items = client.m_91291_();
        items.drawn.clear();
        renderer.render(client.f_91074_, new PoseStack(), 0);

        PoseStack mask = new PoseStack(), charm = new PoseStack();
        renderer.model.f_102808_.m_104299_(mask);
        // The mask is moved, then turned 180 degrees, then scaled to 0.58. The charm below is
        // scaled to 0.34 before it is turned, so the order of steps differs between the two items.
        mask.m_85837_(0.0D, -0.245D, -0.265D);
        mask.m_252781_(Axis.f_252403_.m_252977_(180.0F));
        mask.m_85841_(0.58F, 0.58F, 0.58F);
        renderer.model.f_102810_.m_104299_(charm);
        charm.m_85837_(-0.19F, 0.05F, -0.137D);
        charm.m_85841_(0.34F, 0.34F, 0.34F);
        charm.m_252781_(Axis.f_252403_.m_252977_(180.0F));
        assertEquals(List.of(ModContent.CLOWN_MASK.get(), ModContent.SUN_CHARM.get()), items.drawn.stream().map(d -> d.stack().m_41720_()).toList());
        // The items must be drawn mask first, then charm, each with exactly the pose built above.
        assertEquals(List.of(mask.last(), charm.last()), items.drawn.stream().map(ItemRenderer.Drawn::pose).toList());
        // The slim player renderer must get the artifact layer too, as its only layer.
        assertEquals(1, client.playerRenderers.get("slim").layers.size());
    }
}
