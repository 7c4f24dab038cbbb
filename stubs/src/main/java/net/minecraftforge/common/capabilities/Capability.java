// Stand-in for Forge's Capability: one per capability type.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
    public final String name;
    Capability(String name) { this.name = name; }
}
