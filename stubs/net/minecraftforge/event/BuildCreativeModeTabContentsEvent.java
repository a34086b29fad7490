// Stand-in for Forge.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    private final ResourceKey tabKey;
    /**
     * Forge keeps stacks with visibilities; this keeps bare items.
     */
    private final List<Item> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(ResourceKey tabKey) { this.tabKey = tabKey; }

    public ResourceKey getTabKey() { return tabKey; }

    public void m_246326_(Item item) { entries.add(item); }

    public List<Item> getEntries() { return entries; }
}
