/*
 * Shows a ring's stored items as a grid of storage slots above the player's 36 inventory slots. It
 * writes them back into the ring's "VoidItems" tag when the menu is removed where f_46443_ is
 * false. The public constructor reads the capacity from the ring and loads its tag, while the
 * client factory takes the hand and count from the opening buffer and skips loading. Slots are
 * numbered storage first, then 27 inventory, then 9 hotbar, and shift-click transfer depends on
 * that order.
 */
package dev.codex.artifactbound;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public final class VoidRingMenu extends AbstractContainerMenu {
    private final SimpleContainer storage;
    private final ItemStack ring;
    private final InteractionHand hand;
    private final int storageSlots;
    private final int rows;

    public static VoidRingMenu client(int id, Inventory inventory, FriendlyByteBuf data) {
        int hand = data.readUnsignedByte();
        int slots = data.m_130242_();
        InteractionHand interactionHand = hand == 0 ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        // Takes whatever stack is in the named hand on this side; load is skipped for this copy.
        return new VoidRingMenu(id, inventory, inventory.f_35978_.m_21120_(interactionHand), interactionHand, slots, false);
    }

    public VoidRingMenu(int id, Inventory inventory, ItemStack ring, InteractionHand hand) {
        this(id, inventory, ring, hand, VoidRingItem.slots(ring), true);
    }

    private VoidRingMenu(int id, Inventory inventory, ItemStack ring, InteractionHand hand, int storageSlots, boolean load) {
        super(ModContent.VOID_RING_MENU.get(), id);
        this.ring = ring;
        this.hand = hand;
        // Clamps the stored count to BASE_SLOTS through 42, the capacity at MAX_LEVEL.
        this.storageSlots = Math.max(VoidRingItem.BASE_SLOTS, Math.min(42, storageSlots));
        // Ceiling division by nine: 24 slots give (24 + 8) / 9 = 3 rows, and 15 give 2.
        this.rows = (storageSlots + 8) / 9;
        this.storage = new SimpleContainer(storageSlots);
        // Only the ring-reading constructor loads, filling the container from the ring tag before
        // any slots are added.
        if (load) load();

        for (int i = 0; i < storageSlots; i++) {
            int row = i / 9;
            int col = i % 9;
            // Rows of nine at an 18-pixel pitch from (8, 18), so slot 10 lands at column 1, row 1,
            // which is (26, 36). Ring stacks are refused, so one ring cannot be stored in another.
            this.m_38897_(new Slot(storage, i, 8 + col * 18, 18 + row * 18) {
                @Override public boolean m_5857_(ItemStack stack) { return !(stack.m_41720_() instanceof VoidRingItem); }
            });
        }

        // The player grid starts 32 pixels below the storage rows: with 3 rows it begins at y 86,
        // and the hotbar sits 58 lower at 144.
        int inventoryY = 32 + rows * 18;
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Inventory indices 9 to 35 form the main grid and 0 to 8 the hotbar, so only
                // indices 0 to 35 are added.
                int inventorySlot = col + row * 9 + 9;
                this.m_38897_(playerSlot(inventory, inventorySlot, 8 + col * 18, inventoryY + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(playerSlot(inventory, col, 8 + col * 18, inventoryY + 58));
        }
    }

    public int rows() { return rows; }

    public int storageSlots() { return storageSlots; }

    private void load() {
        // Starts from storageSlots empty stacks, so slots that are missing from the tag stay
        // empty.
        NonNullList<ItemStack> items = NonNullList.m_122780_(storageSlots, ItemStack.f_41583_);
        CompoundTag tag = ring.m_41783_();
        if (tag != null && tag.m_128441_("VoidItems")) ContainerHelper.m_18980_(tag.m_128469_("VoidItems"), items);
        for (int i = 0; i < storageSlots; i++) storage.m_6836_(i, items.get(i));
    }

    private void save() {
        // Skips writing when the held reference is empty or is no longer a VoidRingItem, so a
        // changed stack does not receive the contents.
        if (ring.m_41619_() || !(ring.m_41720_() instanceof VoidRingItem)) return;
        NonNullList<ItemStack> items = NonNullList.m_122780_(storageSlots, ItemStack.f_41583_);
        for (int i = 0; i < storageSlots; i++) items.set(i, storage.m_8020_(i));
        CompoundTag itemsTag = new CompoundTag();
        ContainerHelper.m_18973_(itemsTag, items);
        // Replaces the whole "VoidItems" tag on each save rather than merging into it.
        ring.m_41784_().m_128365_("VoidItems", itemsTag);
    }

    @Override
    public void m_6877_(Player player) {
        // Saves before the parent's removal logic, and only where f_46443_ is false, which is the
        // side that loaded the tag.
        if (!player.m_9236_().f_46443_) save();
        super.m_6877_(player);
    }

    @Override
    public boolean m_6875_(Player player) { return !ring.m_41619_() && ring.m_41720_() instanceof VoidRingItem && player.m_21120_(hand) == ring; }

    private Slot playerSlot(Inventory inventory, int index, int x, int y) {
        return new Slot(inventory, index, x, y) {
            private boolean isActiveRingSlot() {
                // Only guarded in main-hand mode: the player slot whose index equals
                // inventory.f_35977_ holds the ring, and refusing both taking and placing there
                // keeps the open ring from being moved or replaced.
                return hand == InteractionHand.MAIN_HAND && m_150661_() == inventory.f_35977_;
            }
            @Override public boolean m_8010_(Player player) { return !isActiveRingSlot() && super.m_8010_(player); }
            @Override public boolean m_5857_(ItemStack stack) { return !isActiveRingSlot() && super.m_5857_(stack); }
        };
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        // An empty source slot returns the empty stack, which ends the caller's repeat.
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack moving = slot.m_7993_();
        ItemStack copy = moving.m_41777_();
        // From storage, stacks go to the player slots from storageSlots to the end, trying from
        // the back. From the player side, ring items are refused outright and other stacks go into
        // storage slots 0 to storageSlots - 1.
        if (index < storageSlots) {
            if (!this.m_38903_(moving, storageSlots, this.f_38839_.size(), true)) return ItemStack.f_41583_;
        } else if (moving.m_41720_() instanceof VoidRingItem || !this.m_38903_(moving, 0, storageSlots, false)) {
            return ItemStack.f_41583_;
        }
        // An emptied source slot is cleared, otherwise it is marked changed; the copy taken before
        // the move is returned.
        if (moving.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        return copy;
    }
}
