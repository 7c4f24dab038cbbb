// Stand-in for Forge's NetworkRegistry: creates and lists the channels.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    public static final List<SimpleChannel> CHANNELS = new ArrayList<>();
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        // A repeated name is accepted here, while Forge throws for a channel already registered.
        SimpleChannel channel = new SimpleChannel(name, version, clientAccepts, serverAccepts);
        CHANNELS.add(channel);
        return channel;
    }
}
