// Stand-in for Minecraft: an item lying in the world, picked up by a player who touches it.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        this.item = item;
        m_6034_(x, y, z);
    }

    /** Items here are dropped with no pick-up delay. */
    public boolean m_32063_() { return false; }

    public void m_6123_(Player player) {
        if (m_9236_().f_46443_) return;
        player.inventory.add(item);
        m_146870_();
    }
}
