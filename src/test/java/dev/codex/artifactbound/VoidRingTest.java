/*
 * Tests the void ring end to end. It opens the ring's menu on server and client, moves items in
 * and out, and checks that they persist in the ring's NBT. It also sneak-uses the ring with
 * upgrade items to raise its storage level, renders the screen and checks the tooltip. After
 * Host.use the server menu is player.containerMenu and the client copy sits on Minecraft's local
 * player, whose screen the client sets. ArtifactSyncAndMenuTest.frames is reused to count the slot
 * frames drawn in one colour.
 */
package dev.codex.artifactbound;

import static dev.codex.artifactbound.ArtifactSyncAndMenuTest.frames;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;
import standin.Launcher;

class VoidRingTest {
    @BeforeAll
    static void load() throws Exception { Launcher.load(); }

    /**
     * Each call logs in a fresh player with the ring in the main hand; callers add any off-hand
     * item themselves.
     */
    static ServerPlayer holding(ItemStack ring) {
        ServerPlayer player = Host.login();
        player.setItemInHand(InteractionHand.MAIN_HAND, ring);
        return player;
    }

    @Test
    void theRingOpensOnBothSidesAndKeepsWhatIsStoredInIt() {
        ItemStack ring = new ItemStack(ModContent.VOID_RING.get());
        ServerPlayer player = holding(ring);
        Host.use(player, InteractionHand.MAIN_HAND);
        VoidRingMenu menu = (VoidRingMenu) player.containerMenu, client = (VoidRingMenu) Minecraft.m_91087_().f_91074_.containerMenu;
        // A level-0 ring has 15 storage slots in 2 rows. The menu total of 51 is those 15 plus the
        // player's 36 inventory slots.
        assertEquals(List.of(15, 2, 51), List.of(menu.storageSlots(), menu.rows(), menu.f_38839_.size()));
        assertEquals(List.of(15, 2, 51), List.of(client.storageSlots(), client.rows(), client.f_38839_.size()));
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) Minecraft.m_91087_().screen;
        assertEquals("VoidRingScreen", screen.getClass().getSimpleName());
        // The screen sets its own image height of 150 in place of the 166 default.
        assertEquals(150, screen.f_97727_);

        // The item is put straight into storage slot 0, bypassing any quick-move logic.
        menu.f_38839_.get(0).m_5852_(new ItemStack(ModContent.CURSED_CLOTH.get(), 5));
        // A storage slot refuses a void ring.
        assertFalse(menu.f_38839_.get(1).m_5857_(new ItemStack(ModContent.VOID_RING.get())));
        // Index 42 is the 15 storage slots plus 27 main-inventory slots, which is the first hotbar
        // slot holding the open ring. That slot is locked, while index 43 can be taken from.
        assertFalse(menu.f_38839_.get(15 + 27).m_8010_(player));
        assertTrue(menu.f_38839_.get(15 + 28).m_8010_(player));
        player.inventory.m_6836_(9, new ItemStack(ModContent.RESONANT_ALLOY.get(), 3));
        player.inventory.m_6836_(10, new ItemStack(ModContent.VOID_RING.get()));
        // Menu slot 15 maps to inventory index 9, the first main slot after the 9 hotbar slots.
        // Shift-moving it sends the 3 alloy into storage.
        menu.m_7648_(player, 15);
        // The ring in menu slot 16 is refused: quick move returns empty and the ring stays at
        // index 10.
        assertTrue(menu.m_7648_(player, 16).m_41619_());
        assertTrue(player.inventory.m_8020_(9).m_41619_() && player.inventory.m_8020_(10).m_150930_(ModContent.VOID_RING.get()));

        // Closing writes the storage back to the ring. Only the two filled stacks end up in the
        // VoidItems.Items list.
        player.closeContainer();
        assertEquals(2, ring.m_41783_().m_128469_("VoidItems").getList("Items").size());
        Host.use(player, InteractionHand.MAIN_HAND);
        VoidRingMenu reopened = (VoidRingMenu) player.containerMenu;
        // Reopening rebuilds the storage from that NBT with the slot positions kept.
        assertEquals("5 artifactbound:cursed_cloth", reopened.f_38839_.get(0).m_7993_().toString());
        assertEquals("3 artifactbound:resonant_alloy", reopened.f_38839_.get(1).m_7993_().toString());
    }

    @Test
    void sneakUseWithAnUpgradeRaisesTheLevelUpToThree() throws Exception {
        ItemStack ring = new ItemStack(ModContent.VOID_RING.get()), upgrades = new ItemStack(ModContent.VOID_STORAGE_UPGRADE.get(), 5);
        ServerPlayer player = holding(ring);
        player.setItemInHand(InteractionHand.OFF_HAND, upgrades);
        player.shiftKeyDown = true;
        // Each sneak-use adds 9 slots (15 to 24, 33 and 42) and consumes one upgrade, so 5
        // upgrades drop to 2.
        for (int slots : new int[] { 24, 33, 42 }) {
            Host.use(player, InteractionHand.MAIN_HAND);
            assertEquals(Component.m_237110_("message.artifactbound.void_ring.upgraded", slots), player.lastMessage);
        }
        assertEquals(2, upgrades.m_41613_());
        // At level 3 a further sneak-use only reports the maximum and leaves the upgrade count
        // unchanged.
        Host.use(player, InteractionHand.MAIN_HAND);
        assertEquals(Component.m_237115_("message.artifactbound.void_ring.max"), player.lastMessage);
        assertEquals(2, upgrades.m_41613_());

        player.shiftKeyDown = false;
        Host.use(player, InteractionHand.MAIN_HAND);
        // Rows follow ceil(slots / 9): 42 slots need 5 rows, just as 15 slots needed 2.
        assertEquals(List.of(42, 5), List.of(((VoidRingMenu) player.containerMenu).storageSlots(), ((VoidRingMenu) player.containerMenu).rows()));
        Minecraft client = Minecraft.m_91087_();
        GuiGraphics graphics = new GuiGraphics(client.width, client.height);
        client.screen.m_88315_(graphics, 0, 0, 0);
        // The image is saved under target so the render can be inspected by eye.
        graphics.save(Path.of("target", "void-ring-screen.png"));
        // One frame is drawn in this colour for each of the 42 storage slots.
        assertEquals(42, frames(graphics.image, 0xFF120B1C));

        ServerPlayer creative = holding(new ItemStack(ModContent.VOID_RING.get()));
        // The same upgrades stack, now at 2, is moved to the second player's off hand.
        creative.setItemInHand(InteractionHand.OFF_HAND, upgrades);
        creative.shiftKeyDown = creative.m_150110_().f_35937_ = true;
        Host.use(creative, InteractionHand.MAIN_HAND);
        // With that player's f_35937_ ability flag set, one sneak-use raises a fresh ring to 24
        // slots but consumes no upgrade.
        assertEquals(List.of(24, 2), List.of(VoidRingItem.slots(creative.m_21120_(InteractionHand.MAIN_HAND)), upgrades.m_41613_()));
    }

    @Test
    void theTooltipShowsStorageLevelAndHint() {
        ItemStack ring = new ItemStack(ModContent.VOID_RING.get());
        // Storing level 2 by hand means the tooltip must report 33 slots and "2 of 3".
        ring.m_41784_().m_128405_("VoidLevel", 2);
        List<Component> tooltip = new ArrayList<>();
        ModContent.VOID_RING.get().m_7373_(ring, null, tooltip, TooltipFlag.NORMAL);
        assertEquals(List.of(Component.m_237110_("item.artifactbound.void_ring.storage", 33).m_130940_(ChatFormatting.DARK_PURPLE),
                Component.m_237110_("item.artifactbound.void_ring.level", 2, 3).m_130940_(ChatFormatting.GRAY),
                Component.m_237115_("item.artifactbound.void_ring.upgrade_hint").m_130940_(ChatFormatting.DARK_GRAY)), tooltip);
    }
}
