/*
 * Defines the mod's two network messages and the server-side helpers that send artifact slot
 * contents. A client asks the server to open the artifact menu with an empty OpenMenuPacket. The
 * server throttles each player through LAST_MENU_OPEN before calling CommonEvents.open. The server
 * pushes a player's slots as a SyncArtifactsPacket, either to that player and those tracking them
 * or to one chosen recipient. The client then hands the decoded list to ClientSupport.accept.
 */
package dev.codex.artifactbound;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public final class ModNetworking {
    /**
     * Message discriminator counter: register() assigns 0 and then 1 in call order. Client and
     * server must therefore register the same messages in the same order.
     */
    private static int id;
    /**
     * This is the only count decode accepts. Any ItemStackHandler passed to the send helpers needs
     * exactly three slots, or receiving clients throw while decoding.
     */
    private static final int ARTIFACT_SLOT_COUNT = 3;
    /**
     * Keys are held weakly, so an entry can be dropped once its ServerPlayer object is no longer
     * referenced elsewhere.
     */
    private static final Map<ServerPlayer, Integer> LAST_MENU_OPEN = new WeakHashMap<>();

    public static void register() {
        // OpenMenuPacket carries no data: the encoder writes nothing and the decoder builds a
        // fresh instance.
        ArtifactBound.NETWORK.registerMessage(id++, OpenMenuPacket.class, (msg, buf) -> {
        }, buf -> new OpenMenuPacket(), OpenMenuPacket::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        ArtifactBound.NETWORK.registerMessage(id++, SyncArtifactsPacket.class, SyncArtifactsPacket::encode, SyncArtifactsPacket::decode, SyncArtifactsPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }

    public static void sendArtifacts(ServerPlayer player, ItemStackHandler inv) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < inv.getSlots(); i++) {
            stacks.add(inv.getStackInSlot(i).m_41777_());
        }
        // TRACKING_ENTITY_AND_SELF reaches the owner and the clients tracking them. The owner's
        // UUID tells each receiver whose slots these are.
        ArtifactBound.NETWORK.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), new SyncArtifactsPacket(player.m_20148_(), stacks));
    }

    /**
     * Builds the same payload as sendArtifacts, but the slots belong to owner and the packet goes
     * only to recipient.
     */
    public static void sendArtifactsTo(ServerPlayer recipient, ServerPlayer owner, ItemStackHandler inv) {
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < inv.getSlots(); i++) {
            stacks.add(inv.getStackInSlot(i).m_41777_());
        }
        ArtifactBound.NETWORK.send(PacketDistributor.PLAYER.with(() -> recipient), new SyncArtifactsPacket(owner.m_20148_(), stacks));
    }

    public record OpenMenuPacket() {
        static void handle(OpenMenuPacket msg, Supplier<NetworkEvent.Context> ctx) {
            ServerPlayer sender = ctx.get().getSender();
            ctx.get().enqueueWork(() -> {
                // The sender is fetched before queuing but checked inside the task, and a true
                // m_213877_() drops the request.
                if (sender == null || sender.m_213877_()) {
                    return;
                }
                // Ignore open requests that arrive within 10 ticks of the previous one.
                int lastOpen = LAST_MENU_OPEN.getOrDefault(sender, Integer.MIN_VALUE / 2);
                if (sender.f_19797_ - lastOpen < 10) {
                    return;
                }
                // The tick is stored only when a request is accepted, so rejected repeats do not
                // push the window forward.
                LAST_MENU_OPEN.put(sender, sender.f_19797_);
                CommonEvents.open(sender);
            });
            ctx.get().setPacketHandled(true);
        }
    }

    public record SyncArtifactsPacket(UUID player, List<ItemStack> stacks) {
        static void encode(SyncArtifactsPacket msg, FriendlyByteBuf buf) {
            buf.m_130077_(msg.player);
            // The count written here is the one decode checks against ARTIFACT_SLOT_COUNT.
            buf.m_130130_(msg.stacks.size());
            msg.stacks.forEach(buf::m_130055_);
        }

        static SyncArtifactsPacket decode(FriendlyByteBuf buf) {
            UUID uuid = buf.m_130259_();
            int size = buf.m_130242_();
            if (size != ARTIFACT_SLOT_COUNT) {
                throw new IllegalArgumentException("Invalid artifact slot count: " + size);
            }
            List<ItemStack> stacks = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                stacks.add(buf.m_130267_());
            }
            // List.copyOf hands ClientSupport.accept an unmodifiable list.
            return new SyncArtifactsPacket(uuid, List.copyOf(stacks));
        }

        static void handle(SyncArtifactsPacket msg, Supplier<NetworkEvent.Context> ctx) {
            // enqueueWork moves ClientSupport.accept off the network thread and onto the client
            // main thread.
            ctx.get().enqueueWork(() -> ClientSupport.accept(msg.player, msg.stacks));
            ctx.get().setPacketHandled(true);
        }
    }
}
