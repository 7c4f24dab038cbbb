// Stand-in for Minecraft's FluidState: the levels here hold no fluids.
package net.minecraft.world.level.material;

public class FluidState {
    /**
     * Always reports empty here, unlike Minecraft, where water or lava is not empty.
     */
    public boolean m_76178_() { return true; }
}
