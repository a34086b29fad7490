// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

/**
 * Carries no drops, unlike Forge.
 */
public class ItemFishedEvent extends PlayerEvent {
    public ItemFishedEvent(Player player) { super(player); }
}
