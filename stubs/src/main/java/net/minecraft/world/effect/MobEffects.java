// Stand-in for Minecraft's MobEffects: the effects that the mod names, each a distinct effect.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect();
    public static final MobEffect f_19597_ = new MobEffect();
    public static final MobEffect f_19598_ = new MobEffect();
    public static final MobEffect f_19599_ = new MobEffect();
    public static final MobEffect f_19600_ = new MobEffect();
    public static final MobEffect f_19603_ = new MobEffect();
    public static final MobEffect f_19605_ = new MobEffect();
    public static final MobEffect f_19606_ = new MobEffect();
    public static final MobEffect f_19608_ = new MobEffect();
    public static final MobEffect f_19610_ = new MobEffect();
    public static final MobEffect f_19611_ = new MobEffect();
    public static final MobEffect f_19612_ = new MobEffect();
    public static final MobEffect f_19613_ = new MobEffect();
    public static final MobEffect f_19614_ = new MobEffect();
    public static final MobEffect f_19619_ = new MobEffect();
}
