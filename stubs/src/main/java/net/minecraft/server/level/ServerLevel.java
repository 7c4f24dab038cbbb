// Stand-in for Minecraft's ServerLevel: the server's level, which world generation reaches through a WorldGenRegion.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;

public class ServerLevel extends Level implements WorldGenLevel {
    public final List<SimpleParticleType> particles = new ArrayList<>();
    public ServerLevel() { super(false); }
    @Override public ServerLevel m_6018_() { return this; }
    /**
     * Returns count; Minecraft returns how many players were sent particles.
     */
    public int m_8767_(SimpleParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles.add(type); return count; }
}
