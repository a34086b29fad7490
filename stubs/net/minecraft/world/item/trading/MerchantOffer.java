// Stand-in for Minecraft.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

/**
 * Holds only the result.
 */
public class MerchantOffer {
    private final ItemStack result;

    public MerchantOffer(ItemStack result) { this.result = result; }

    public ItemStack m_45358_() { return result; }
}
