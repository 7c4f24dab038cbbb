// Stand-in for Forge's PacketDistributor: decides which server players receive a message.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(entity -> {
        List<ServerPlayer> to = new ArrayList<>(entity.trackers);
        if (entity instanceof ServerPlayer self) to.add(self);
        return to;
    });
    private final Function<T, List<ServerPlayer>> recipients;
    private PacketDistributor(Function<T, List<ServerPlayer>> recipients) { this.recipients = recipients; }
    public PacketTarget with(Supplier<? extends T> target) { return new PacketTarget(recipients.apply(target.get())); }

    public record PacketTarget(List<ServerPlayer> recipients) {}
}
