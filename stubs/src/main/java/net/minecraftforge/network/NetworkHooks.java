// Stand-in for Forge's NetworkHooks.openScreen: the server opens the menu; the player's client builds its own menu and screen from the extra data.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider) { openScreen(player, provider, data -> {}); }
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        // The menu is built without closing the one already open and without posting
        // PlayerContainerEvent.Open, while Forge does both.
        AbstractContainerMenu menu = provider.m_7208_(++player.containerCounter, player.inventory, player);
        player.containerMenu = menu;
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        Minecraft client = Minecraft.m_91087_();
        AbstractClientPlayer local = client.f_91074_;
        if (local == null || !local.m_20148_().equals(player.m_20148_())) return;
        local.containerMenu = menu.menuType.create(menu.containerId, local.inventory, data);
        client.setScreen(MenuScreens.create(local.containerMenu, local.inventory, provider.m_5446_()));
    }
}
