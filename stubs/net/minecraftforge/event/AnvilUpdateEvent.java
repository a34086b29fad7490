// Stand-in for Forge.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * Lacks Forge's input items and output.
 */
public class AnvilUpdateEvent extends Event {
    private final Player player;
    private int cost;

    public AnvilUpdateEvent(Player player, int cost) {
        this.player = player;
        this.cost = cost;
    }

    public Player getPlayer() { return player; }

    public int getCost() { return cost; }

    public void setCost(int cost) { this.cost = cost; }
}
