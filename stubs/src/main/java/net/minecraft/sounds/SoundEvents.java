// Stand-in for Minecraft's SoundEvents: the sounds that the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11862_ = new SoundEvent(new ResourceLocation("minecraft", "f_11862_"));
    public static final SoundEvent f_11910_ = new SoundEvent(new ResourceLocation("minecraft", "f_11910_"));
}
