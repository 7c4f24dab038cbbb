// Stand-in for Minecraft's DamageSource: a kind and the entity behind it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String kind, Entity attacker) {}
