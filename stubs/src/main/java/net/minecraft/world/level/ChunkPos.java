// Stand-in for Minecraft's ChunkPos.
package net.minecraft.world.level;

public class ChunkPos {
    public final int f_45578_, f_45579_;
    public ChunkPos(int x, int z) { f_45578_ = x; f_45579_ = z; }
    /**
     * Adds 8 here and below; Minecraft's adds 7.
     */
    public int m_151390_() { return (f_45578_ << 4) + 8; }
    public int m_151393_() { return (f_45579_ << 4) + 8; }
}
