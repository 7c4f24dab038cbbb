// Stand-in for Minecraft's Block: one default state, and whether it holds a container.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final boolean container;
    private final BlockState state = new BlockState(this);
    public Block(boolean container) { this.container = container; }
    public BlockState m_49966_() { return state; }
}
