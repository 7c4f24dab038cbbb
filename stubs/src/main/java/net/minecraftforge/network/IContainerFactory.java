// Stand-in for Forge's IContainerFactory.
package net.minecraftforge.network;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * Lacks Forge's two-argument create, which passes null data.
 */
public interface IContainerFactory<T> {
    T create(int id, Inventory inventory, FriendlyByteBuf data);
}
