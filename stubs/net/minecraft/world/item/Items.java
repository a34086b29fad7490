// Stand-in for Minecraft: the vanilla items that the mod and its recipe name, put into the item registry.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only these items, not the full vanilla set.
 */
public class Items {
    private static final String[] PIECES = {"helmet", "chestplate", "leggings", "boots"};
    private static final int[] PIECE_DURABILITY = {11, 16, 15, 13};

    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));
    public static final Item f_42615_ = register("written_book", new Item(new Item.Properties().m_41487_(16)));
    public static final Item f_42480_ = armor("netherite", 37, 0);
    public static final Item f_42481_ = armor("netherite", 37, 1);
    public static final Item f_42482_ = armor("netherite", 37, 2);
    public static final Item f_42483_ = armor("netherite", 37, 3);

    static {
        for (String pattern : "sentry dune coast wild ward eye vex tide snout rib spire wayfinder shaper silence raiser host".split(" ")) {
            // Plain items, not Minecraft's smithing template class.
            register(pattern + "_armor_trim_smithing_template", new Item(new Item.Properties()))
                .tags.add(new ResourceLocation("trim_templates"));
        }
        for (int piece = 0; piece < PIECES.length; piece++) armor("iron", 15, piece);
        for (String block : "copper_block iron_block gold_block lapis_block amethyst_block redstone_block".split(" ")) {
            register(block, new Item(new Item.Properties()));
        }
        register("iron_pickaxe", new Item(new Item.Properties().m_41503_(250)));
    }

    private static Item armor(String material, int multiplier, int piece) {
        Item item = register(material + "_" + PIECES[piece],
            new ArmorItem(new Item.Properties().m_41503_(PIECE_DURABILITY[piece] * multiplier)));
        item.tags.add(new ResourceLocation("trimmable_armor"));
        return item;
    }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
