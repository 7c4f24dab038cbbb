// Stand-in for Minecraft's AbstractClientPlayer: a player in the client level.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class AbstractClientPlayer extends Player {
    public AbstractClientPlayer(Level level, UUID uuid) { super(level, uuid); }
}
