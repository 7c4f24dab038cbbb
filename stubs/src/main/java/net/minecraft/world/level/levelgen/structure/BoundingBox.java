// Stand-in for Minecraft's BoundingBox: two corners, saved as a tag.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.nbt.CompoundTag;

public record BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        int[] values = { minX, minY, minZ, maxX, maxY, maxZ };
        for (int i = 0; i < 6; i++) tag.m_128405_("" + i, values[i]);
        return tag;
    }
    public static BoundingBox load(CompoundTag t) { return new BoundingBox(t.m_128451_("0"), t.m_128451_("1"), t.m_128451_("2"), t.m_128451_("3"), t.m_128451_("4"), t.m_128451_("5")); }
}
