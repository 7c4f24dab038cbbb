// Stand-in for Minecraft's ServerPlayer: a player in the server level, counting its container ids.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public int containerCounter;
    public ServerPlayer(ServerLevel level, UUID uuid) { super(level, uuid); }
}
