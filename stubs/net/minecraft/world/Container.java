// Stand-in for Minecraft: the slots of a container; at a smithing table 0 template, 1 base, 2 addition.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    ItemStack m_8020_(int slot);
}
