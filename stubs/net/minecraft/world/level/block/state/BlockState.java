// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public record BlockState(Block block, boolean redstoneConductor) {
    public boolean m_60796_(Level level, BlockPos pos) { return redstoneConductor; }

    public Block m_60734_() { return block; }
}
