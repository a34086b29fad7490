// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey f_256869_ = new ResourceKey(new ResourceLocation("tools_and_utilities"));
    public static final ResourceKey COMBAT = new ResourceKey(new ResourceLocation("combat"));
    public static final List<ResourceKey> ALL = List.of(f_256869_, COMBAT);
}
