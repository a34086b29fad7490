/*
 * Builds and opens a written-book screen describing each glyph, with every text in English or
 * Russian. Use runs through m_7203_, which calls the client-only openBookGui only when the level's
 * f_46443_ flag is set. openBookGui reads the game's language code and picks one of two parallel
 * tables. It then assembles text pages in a fixed order and stores them as JSON strings in a new
 * written book's tag. Finally it shows that stack in the vanilla book viewer, so no item is given
 * to the player.
 */
package com.seldevio.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Opens a book UI that explains all glyphs and their effects.
 * Texts are bilingual and switch based on the player's language.
 */
public class GlyphBookItem extends Item {

    /**
     * Each row is {material block id, glyph name, description}; the first column is the lookup key
     * used by openBookGui, and the same name may appear under two materials (Host), giving two
     * separate pages.
     */
    private static final String[][] ENTRIES = {
        // {material, glyph name, description}
        {"copper_block",     "Dune",      "Magnetism – pickup radius +1.5 per piece"},
        {"copper_block",     "Wayfinder", "Fall & kinetic damage –15% per piece"},
        {"copper_block",     "Wild",      "Cactus & sweet berry bushes never damage you"},
        {"amethyst_block",   "Coast",     "Dolphin's Grace in water • Speed in rain per piece"},
        {"amethyst_block",   "Eye",       "Reflects 10% per piece of projectile damage as sonic wave"},
        {"amethyst_block",   "Rib",       "Underwater mining speed +20% per piece"},
        {"iron_block",       "Sentry",    "Knockback –20% per piece (full set = immunity)"},
        {"iron_block",       "Silence",   "5% chance per piece to not consume tool durability"},
        {"iron_block",       "Host",      "Armor piece durability +15% per piece"},
        {"gold_block",       "Vex",       "Piglins neutral + villagers give 1 emerald discount per piece"},
        {"gold_block",       "Shaper",    "XP orb pickup speed +10% per piece"},
        {"gold_block",       "Raiser",    "Saturation drains 15% slower when sprinting/jumping per piece"},
        {"redstone_block",   "Ward",      "Taking magic damage emits a redstone signal below"},
        {"redstone_block",   "Spire",     "Creepers defused within 8 blocks per piece while holding redstone"},
        {"lapis_block",      "Host",      "Anvil repair XP cost –10% per piece"},
    };

    // Russian versions — same order as ENTRIES
    private static final String[][] ENTRIES_RU = {
        {"copper_block",     "Дюна",    "Магнетизм – радиус подбора +1.5 за элемент"},
        {"copper_block",     "Путь",    "Урон от падения и кинетический урон –15% за элемент"},
        {"copper_block",     "Дикость", "Кактусы и кусты сладких ягод не наносят урон"},
        {"amethyst_block",   "Берег",   "Эффект дельфина в воде • Скорость под дождём за элемент"},
        {"amethyst_block",   "Глаз",    "Отражает 10% урона от снарядов звуковой волной за элемент"},
        {"amethyst_block",   "Ребро",   "Скорость копания под водой +20% за элемент"},
        {"iron_block",       "Часовой", "Отбрасывание –20% за элемент (полный сет = иммунитет)"},
        {"iron_block",       "Безмолвие","5% шанс за элемент не тратить прочность инструмента"},
        {"iron_block",       "Сноб",    "Прочность брони +15% за элемент"},
        {"gold_block",       "Векс",    "Пиглины нейтральны + скидка жителей 1 изумруд за элемент"},
        {"gold_block",       "Творец",  "Скорость получения опыта +10% за элемент"},
        {"gold_block",       "Подъём",  "Сытость тратится на 15% медленнее при беге/прыжках за элемент"},
        {"redstone_block",   "Кустод",  "Магический урон даёт редстоун-сигнал под ногами"},
        {"redstone_block",   "Шпиль",   "Криперы не взрываются в радиусе 8 блоков за элемент с красной пылью"},
        {"lapis_block",      "Сноб",    "Затраты опыта на починку в наковальне –10% за элемент"},
    };

    public GlyphBookItem(Properties props) { super(props); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level,
            Player player, InteractionHand hand) {
        // The stack is only handed back, so using the book never consumes or alters it.
        ItemStack stack = player.m_21120_(hand);
        // openBookGui is marked client-only, so this flag check is what keeps the screen code from
        // running without a client.
        if (level.f_46443_) openBookGui();
        return InteractionResultHolder.m_19090_(stack);
    }

    @OnlyIn(Dist.CLIENT)
    private void openBookGui() {
        // Any language code starting with "ru" selects Russian: "ru_ru" does, while "en_us" or
        // "uk_ua" fall back to English.
        boolean ru = Minecraft.m_91087_().m_91102_().m_264236_().startsWith("ru");
        // Both tables keep English block ids in column 0, so the material loop below matches rows
        // the same way whichever table is chosen.
        String[][] data = ru ? ENTRIES_RU : ENTRIES;
        // Resulting order is intro, then a title plus glyph pages per material, then tips: 1 + 6 +
        // 15 + 1 = 23 pages with the current tables.
        List<Component> pages = new ArrayList<>();

        // Page 1 — intro
        pages.add(Component.m_237113_(
            (ru ? "§lКНИГА ГЛИФОВ§r\n\n" : "§lGLYPH BOOK§r\n\n") +
            (ru ? "В кузнечном столе: шаблон + блок материала → глиф на броню.\n\n" +
                  "25% эффекта за элемент, 4 элемента = 100%."
                : "In a smithing table: template + material block → glyph on armor.\n\n" +
                  "25% effect per piece, 4 pieces = 100%.")));

        // Materials pages
        // One title page per material, followed by one page per glyph of that material
        String[] mats = {"copper_block","amethyst_block","iron_block","gold_block","redstone_block","lapis_block"};
        // These name arrays are indexed with the loop index of mats, so each must hold at least as
        // many entries as mats, in the same order.
        String[] matNamesEn = {"Copper","Amethyst","Iron","Gold","Redstone","Lapis"};
        String[] matNamesRu = {"Медь","Аметист","Железо","Золото","Редстоун","Лазурит"};
        // For copper_block the inner scan finds three rows, adding a title page and three glyph
        // pages. A row whose material is missing from mats never gets a page.
        for (int mi = 0; mi < mats.length; mi++) {
            // §l turns on bold and §r resets formatting, so the style does not spill into later
            // text.
            pages.add(Component.m_237113_("§l" + (ru ? matNamesRu[mi] : matNamesEn[mi]) + "§r"));
            for (String[] e : data) {
                // §6 colors only the glyph name gold, and the newline puts the description below
                // it.
                if (e[0].equals(mats[mi])) pages.add(Component.m_237113_("§6" + e[1] + "§r\n" + e[2]));
            }
        }

        // Tips page
        pages.add(Component.m_237113_(
            (ru ? "§lСОВЕТЫ§r\n\n" : "§lTIPS§r\n\n") +
            (ru ? "✓ Можно миксовать разные материалы на одном сете\n" +
                  "✓ Глиф стирается при апгрейде до незерита\n" +
                  "✓ Одинаковые глифы суммируются"
                : "✓ Mix different materials on one set\n" +
                  "✓ Glyph is lost on netherite upgrade\n" +
                  "✓ Identical glyphs stack")));

        // Build a written book stack for Minecraft's GUI
        ItemStack bookStack = new ItemStack(Items.f_42615_); // WRITTEN_BOOK
        // Title and author are written into this tag because the book viewer reads them from the
        // stack.
        CompoundTag tag = bookStack.m_41784_();
        tag.m_128359_("title", ru ? "Книга Глифов" : "Glyph Book");
        tag.m_128359_("author", "Forge Glyphs");
        // 8 is the NBT string tag type, so the list is typed to hold the JSON page strings.
        ListTag pagesTag = tag.m_128437_("pages", 8);
        for (Component page : pages) {
            // Written-book pages are stored as JSON text components, which keeps the § formatting
            // and newlines of each page.
            pagesTag.add(StringTag.m_129297_(
                    Component.Serializer.m_130703_(page)));
        }
        // Storing the list back under "pages" makes the tag hold the filled list, whether or not
        // the fetched list was already attached to it.
        tag.m_128365_("pages", pagesTag);

        // Open in Minecraft's book screen (client-only)
        Minecraft.m_91087_().m_91152_(new BookViewScreen(
                new BookViewScreen.WrittenBookAccess(bookStack)));
    }
}
