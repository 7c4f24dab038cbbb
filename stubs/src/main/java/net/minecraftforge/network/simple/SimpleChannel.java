// Stand-in for Forge's SimpleChannel: carries each message through its encoder and decoder to its handler, within this process.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import standin.Host;

public final class SimpleChannel {
    public final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAccepts, serverAccepts;
    public final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();
    /** Each message delivered, with the player it went to or came from. */
    public final List<Map.Entry<ServerPlayer, Object>> delivered = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name; this.version = version; this.clientAccepts = clientAccepts; this.serverAccepts = serverAccepts;
    }
    public boolean accepts() { return clientAccepts.test(version.get()) && serverAccepts.test(version.get()); }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        // Ignores the index and the direction: messages are keyed by class alone, and Forge's
        // rejection of a message arriving in the wrong direction does not happen.
        messages.put(type, new Message<>(encoder, decoder, handler));
    }
    public <M> void send(PacketDistributor.PacketTarget target, M message) { target.recipients().forEach(player -> deliver(message, player, null)); }
    public <M> void sendToServer(M message) { ServerPlayer sender = Host.serverPlayer(Minecraft.m_91087_().f_91074_.m_20148_()); deliver(message, sender, sender); }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, ServerPlayer player, ServerPlayer sender) {
        Message<M> m = (Message<M>) messages.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        m.encoder.accept(message, buf);
        M received = m.decoder.apply(buf);
        delivered.add(Map.entry(player, received));
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The handler runs at once on the calling thread, while Forge hands received packets over
        // from its network thread.
        m.handler.accept(received, () -> context);
    }

    public record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}
}
