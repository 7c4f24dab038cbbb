// Stand-in for Minecraft's Inventory: 36 main slots (0 to 8 the hotbar), 4 armour and the offhand, and the selected hotbar slot.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

public class Inventory extends SimpleContainer {
    public static final int OFFHAND = 40;
    public final Player f_35978_;
    public int f_35977_;
    public Inventory(Player player) { super(41); f_35978_ = player; }
}
