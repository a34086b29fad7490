// Stand-in for Minecraft: the items a recipe slot accepts, read from JSON and sent as item ids.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());
    private final List<Item> items;

    private Ingredient(List<Item> items) { this.items = items; }

    /**
     * An empty ingredient matches nothing here, while in Minecraft it matches an empty stack.
     */
    @Override
    public boolean test(ItemStack stack) { return stack != null && items.contains(stack.m_41720_()); }

    /** {"item": id}, {"tag": id}, or an array of these. */
    public static Ingredient m_43917_(JsonElement json) {
        // Empty arrays are accepted; Minecraft throws on them.
        JsonArray values = json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
        if (!json.isJsonArray()) values.add(json);
        List<Item> items = new ArrayList<>();
        for (JsonElement value : values) {
            JsonObject object = value.getAsJsonObject();
            if (object.has("item")) {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(object.get("item").getAsString()));
                if (item == null) throw new JsonSyntaxException("Unknown item '" + object.get("item").getAsString() + "'");
                items.add(item);
            } else if (object.has("tag")) {
                ResourceLocation tag = new ResourceLocation(object.get("tag").getAsString());
                // Tags resolve to items at parse time, not later as in Minecraft.
                ForgeRegistries.ITEMS.getValues().stream().filter(item -> item.tags.contains(tag)).forEach(items::add);
            } else {
                throw new JsonSyntaxException("Expected item or tag");
            }
        }
        return new Ingredient(items);
    }

    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        List<Item> items = new ArrayList<>();
        // Ids only, where Minecraft sends stacks.
        for (int i = buf.m_130242_(); i > 0; i--) items.add(ForgeRegistries.ITEMS.getValue(new ResourceLocation(buf.m_130277_())));
        return new Ingredient(items);
    }

    public void m_43923_(FriendlyByteBuf buf) {
        buf.m_130130_(items.size());
        for (Item item : items) buf.m_130070_(ForgeRegistries.ITEMS.getKey(item).toString());
    }
}
