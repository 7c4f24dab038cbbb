/*
 * Mod entry point. It sets up a network channel that accepts only the same protocol string, and at
 * construction it registers content and mod-bus handlers, the network messages, and the game-bus
 * event handler.
 */
package dev.codex.artifactbound;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/** Main entrypoint for the Artifact Bound mod. */
@Mod(ArtifactBound.MOD_ID)
public final class ArtifactBound {
    public static final String MOD_ID = "artifactbound";
    /** Network protocol version; client and server must match. */
    private static final String PROTOCOL = "2";
    /**
     * Both predicates reject any remote version other than the current protocol, so changing it
     * cuts off peers that are not updated.
     */
    public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MOD_ID, "main"),
            () -> PROTOCOL,
            p -> PROTOCOL.equals(p),
            p -> PROTOCOL.equals(p));

    public ArtifactBound() {
        // Registrations happen here in the mod constructor, on the mod's own event bus.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModContent.register(modBus);
        modBus.register(CommonEvents.ModBusEvents.class);
        ModNetworking.register();
        // Registers an instance, so only the instance methods of CommonEvents are subscribed on
        // the game bus.
        MinecraftForge.EVENT_BUS.register(new CommonEvents());
    }
}
