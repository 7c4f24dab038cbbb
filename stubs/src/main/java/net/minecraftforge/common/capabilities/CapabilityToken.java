// Stand-in for Forge's CapabilityToken: carries the capability's type in its generic superclass.
package net.minecraftforge.common.capabilities;

public abstract class CapabilityToken<T> {}
