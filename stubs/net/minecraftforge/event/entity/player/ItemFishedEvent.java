// Stand-in for Forge: fired when a player catches something with a fishing rod.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class ItemFishedEvent extends PlayerEvent {
    public ItemFishedEvent(Player player) { super(player); }
}
