// Stand-in for the running game: the server level and its players, the client level, and the moments at which the game calls the mod.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class Host {
    public static final ServerLevel LEVEL = new ServerLevel();
    public static final Level CLIENT_LEVEL = new Level(true);
    public static final List<ServerPlayer> PLAYERS = new ArrayList<>();

    /** A player joins: the server's player, and the client's own with the same id, once every channel accepts the protocol. */
    public static ServerPlayer login() {
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) if (!channel.accepts()) throw new IllegalStateException("Channel " + channel.name + " refused the connection");
        UUID id = UUID.randomUUID();
        ServerPlayer player = new ServerPlayer(LEVEL, id);
        LEVEL.m_7967_(player);
        PLAYERS.add(player);
        AbstractClientPlayer local = new AbstractClientPlayer(CLIENT_LEVEL, id);
        CLIENT_LEVEL.m_7967_(local);
        Minecraft.m_91087_().f_91074_ = local;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** The old player's capabilities are invalidated before Clone fires, and the new player takes its place. */
    public static ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer fresh = new ServerPlayer(LEVEL, old.m_20148_());
        old.removed = true;
        old.invalidateCaps();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old));
        PLAYERS.set(PLAYERS.indexOf(old), fresh);
        LEVEL.entities.remove(old);
        LEVEL.m_7967_(fresh);
        return fresh;
    }

    /**
     * Only server players are ticked here, while in the game the client's own player also posts
     * PlayerTickEvent as it ticks.
     */
    public static void tick() {
        for (ServerPlayer player : List.copyOf(PLAYERS)) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.tick();
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }

    public static void clientTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public static void startTracking(ServerPlayer watcher, Entity target) {
        target.trackers.add(watcher);
        target.m_6457_(watcher);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(watcher, target));
    }

    /**
     * The held item's use is called directly, so no PlayerInteractEvent.RightClickItem is posted
     * and no item cooldown is checked, unlike the game's server-side item use.
     */
    public static InteractionResultHolder<ItemStack> use(Player player, InteractionHand hand) { return player.m_21120_(hand).m_41720_().m_7203_(player.m_9236_(), player, hand); }

    public static LootTable loadLootTable(ResourceLocation name) {
        LootTable table = new LootTable();
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(name, table));
        return table;
    }

    public static ServerPlayer serverPlayer(UUID id) { return PLAYERS.stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null); }
}
