/*
 * Checks what booting registers: the book item and the trim serializer in the Forge registries,
 * the loaded recipe under its id, and which creative tabs receive the book.
 */
package com.seldevio;

import static org.junit.jupiter.api.Assertions.*;

import com.seldevio.item.ModItems;
import com.seldevio.recipe.GlyphTrimRecipe;
import com.seldevio.recipe.ModRecipeSerializers;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class StartTest {
    @Test
    void bootRegistersTheBookAndSerializerAndLoadsTheRecipe() {
        ResourceLocation id = new ResourceLocation("seldevio:glyph_trim");
        assertEquals(1, ForgeRegistries.ITEMS.getValue(new ResourceLocation("seldevio:book_seldevio")).m_41459_());
        assertSame(ModRecipeSerializers.GLYPH_TRIM.get(), ForgeRegistries.RECIPE_SERIALIZERS.getValue(id));
        assertEquals(id, assertInstanceOf(GlyphTrimRecipe.class, Launcher.RECIPES.get(id)).m_6423_());
    }

    @Test
    void onlyTheNamedCreativeTabGetsTheBook() {
        assertEquals(List.of(ModItems.BOOK_SELDEVIO.get()), Launcher.TABS.get(CreativeModeTabs.f_256869_));
        // COMBAT must map to an empty list, not null: an entry exists for it but holds no book.
        assertEquals(List.of(), Launcher.TABS.get(CreativeModeTabs.COMBAT));
    }
}
