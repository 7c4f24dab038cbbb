// Stand-in for Minecraft's ParticleTypes: the particles that the mod names.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final SimpleParticleType f_123760_ = new SimpleParticleType();
    public static final SimpleParticleType f_123771_ = new SimpleParticleType();
    public static final SimpleParticleType f_123809_ = new SimpleParticleType();
}
