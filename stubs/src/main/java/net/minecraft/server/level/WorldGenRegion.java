// Stand-in for Minecraft's WorldGenRegion: the chunks being generated, which hold their own blocks and entities until the server level loads them.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class WorldGenRegion extends Level implements WorldGenLevel {
    private final ServerLevel level;
    public WorldGenRegion(ServerLevel level) { super(false); this.level = level; }
    @Override public ServerLevel m_6018_() { return level; }
}
