// Stand-in for Minecraft's RandomSource: a seeded java.util.Random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
    public RandomSource(long seed) { super(seed); }
    public int m_188503_(int bound) { return nextInt(bound); }
    public float m_188501_() { return nextFloat(); }
    public double m_188500_() { return nextDouble(); }
    public long m_188505_() { return nextLong(); }
}
