/*
 * Capability provider that attaches a three-slot artifact inventory to a player and saves it to
 * NBT. Each slot holds at most one artifact item, and loading removes anything else. The inventory
 * keeps a dirty flag that callers read and clear through consumeDirty, while the handed-out
 * optional is swapped out on invalidate.
 */
package dev.codex.artifactbound;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Per-player, three-slot artifact inventory. Persisted by serializeNBT. */
public final class ArtifactSlots implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<ArtifactInventory> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});

    public static final class ArtifactInventory extends ItemStackHandler {
        /**
         * Starts true, so the first consumeDirty call reports a change even before any edit.
         */
        private boolean dirty = true;
        private ArtifactInventory() { super(3); }
        @Override public boolean isItemValid(int slot, @NotNull ItemStack stack) { return stack.m_41720_() instanceof ArtifactItem; }
        @Override public int getSlotLimit(int slot) { return 1; }
        @Override protected void onContentsChanged(int slot) { dirty = true; }
        /**
         * Reads and clears the flag in one call, so two callers polling it would split the changes
         * between them.
         */
        public boolean consumeDirty() { boolean result = dirty; dirty = false; return result; }
    }

    private final ArtifactInventory inventory = new ArtifactInventory();
    /**
     * This field is not final because invalidate replaces it.
     */
    private LazyOptional<ArtifactInventory> optional = LazyOptional.of(() -> inventory);

    public static LazyOptional<ArtifactInventory> get(Player player) {
        return player.getCapability(CAPABILITY);
    }

    @Override public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Any other capability gets an empty optional, and the side argument is ignored.
        return cap == CAPABILITY ? optional.cast() : LazyOptional.empty();
    }
    @Override public CompoundTag serializeNBT() { return inventory.serializeNBT(); }
    /**
     * Loading writes the stacks without going through the validity and slot-limit checks, so this
     * loop enforces them afterwards.
     */
    @Override public void deserializeNBT(CompoundTag nbt) {
        inventory.deserializeNBT(nbt);
        for (int i = 0; i < inventory.getSlots(); i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (stack.m_41619_()) continue;
            // Clearing a slot fires onContentsChanged and marks the inventory dirty; trimming a
            // count in place does not.
            if (!(stack.m_41720_() instanceof ArtifactItem)) inventory.setStackInSlot(i, ItemStack.f_41583_);
            else if (stack.m_41613_() > 1) stack.m_41764_(1);
        }
    }
    /**
     * Invalidates the handle so holders of the optional stop using this inventory. A fresh handle
     * takes its place, so that the inventory can still be read once the capabilities are revived,
     * as clone does on respawn.
     */
    public void invalidate() { optional.invalidate(); optional = LazyOptional.of(() -> inventory); }
}
