// Stand-in for Minecraft's Attribute: a default value.
package net.minecraft.world.entity.ai.attributes;

public final class Attribute {
    public final double defaultValue;
    public Attribute(double defaultValue) { this.defaultValue = defaultValue; }
}
