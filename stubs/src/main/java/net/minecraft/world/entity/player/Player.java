// Stand-in for Minecraft's Player: inventory and hands, open menu, item cooldowns, abilities and the last message shown.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();
    public Component lastMessage;

    public Player(Level level, UUID uuid) { super(null, level); this.uuid = uuid; }
    @Override public void tick() { super.tick(); cooldowns.tick(); }
    private int handSlot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.OFFHAND; }
    @Override public ItemStack m_21120_(InteractionHand hand) { return inventory.m_8020_(handSlot(hand)); }
    @Override public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.m_6836_(handSlot(hand), stack); }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public Abilities m_150110_() { return abilities; }
    /**
     * Only records the message; the actionBar flag is ignored.
     */
    public void m_5661_(Component message, boolean actionBar) { lastMessage = message; }
    /**
     * Leaves containerMenu null, where Minecraft's player falls back to its own inventory menu.
     */
    public void closeContainer() { if (containerMenu != null) containerMenu.m_6877_(this); containerMenu = null; }
}
