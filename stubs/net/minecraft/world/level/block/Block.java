// Stand-in for Minecraft: a block type.
package net.minecraft.world.level.block;

public class Block {
}
