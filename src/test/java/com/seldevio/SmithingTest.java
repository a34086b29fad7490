/*
 * Drives the glyph trim smithing recipe that boot loads. table() fills slots 0, 1 and 2 with
 * template, base and addition, and trim() builds the pattern template, iron chestplate and
 * material block set. smith() asks Launcher.findSmithing for the matching recipe and calls its
 * m_5874_. The later tests call GlyphRegistry directly to apply, remove and detect glyphs.
 */
package com.seldevio;

import static com.seldevio.TestWorld.stack;
import static org.junit.jupiter.api.Assertions.*;

import com.seldevio.effect.GlyphData;
import com.seldevio.effect.GlyphRegistry;
import com.seldevio.recipe.GlyphTrimRecipe;
import com.seldevio.recipe.ModRecipeSerializers;
import io.netty.buffer.Unpooled;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class SmithingTest {
    private static final ResourceLocation ID = new ResourceLocation("seldevio:glyph_trim");

    private static Container table(String template, String base, String addition) {
        ItemStack[] slots = {stack(template), stack(base), stack(addition)};
        // A slot outside 0 to 2 throws.
        return slot -> slots[slot];
    }

    private static Container trim(String pattern, String material) {
        return table(pattern + "_armor_trim_smithing_template", "iron_chestplate", material + "_block");
    }

    private static GlyphTrimRecipe recipe() { return (GlyphTrimRecipe) Launcher.RECIPES.get(ID); }

    private static ItemStack smith(Container table) { return Launcher.findSmithing(table).m_5874_(table, null); }

    @Test
    void templateArmorAndBlockGiveTheTrimAndTheGlyph() {
        // Each pair is pattern then material; the trim must name both in the minecraft namespace,
        // and the glyph must equal the registry's entry.
        for (String[] pair : new String[][] {{"dune", "copper"}, {"vex", "gold"}, {"tide", "lapis"}}) {
            ItemStack result = smith(trim(pair[0], pair[1]));
            CompoundTag trim = result.m_41783_().m_128469_("Trim");
            assertEquals("minecraft:" + pair[1], trim.m_128461_("material"));
            assertEquals("minecraft:" + pair[0], trim.m_128461_("pattern"));
            assertEquals(GlyphRegistry.get(pair[1], pair[0]), GlyphRegistry.getGlyph(result));
        }
    }

    @Test
    void unknownPairGivesTheTrimAloneAndUnmappedAdditionTheBaseUntrimmed() {
        ItemStack result = smith(trim("snout", "copper"));
        assertTrue(result.m_41783_().m_128441_("Trim"));
        assertFalse(GlyphRegistry.hasGlyph(result));
        // An emerald addition gives the base with no tag at all, and a block in the template slot
        // matches no recipe.
        assertNull(recipe().m_5874_(table("dune_armor_trim_smithing_template", "iron_chestplate", "emerald"), null).m_41783_());
        assertNull(Launcher.findSmithing(table("copper_block", "iron_chestplate", "copper_block")));
    }

    @Test
    void recipeIsTheSameAfterTheNetwork() {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // The serializer writes the recipe and reads it back under the same id, and the copy must
        // still tell a real trim set from the emerald one.
        ModRecipeSerializers.GLYPH_TRIM.get().m_6178_(buf, recipe());
        GlyphTrimRecipe read = ModRecipeSerializers.GLYPH_TRIM.get().m_8005_(ID, buf);
        assertTrue(read.m_5818_(trim("dune", "copper"), null));
        assertFalse(read.m_5818_(table("dune_armor_trim_smithing_template", "iron_chestplate", "emerald"), null));
    }

    @Test
    void applyReplacesTheGlyphAndRemoveDropsATagLeftEmpty() {
        ItemStack armor = TestWorld.glyphed("iron_boots", "copper", "dune");
        // The extra key keeps the tag alive after the glyph is removed; a stack carrying only
        // glyph data ends with a null tag.
        armor.m_41784_().m_128359_("Other", "kept");
        GlyphRegistry.applyGlyph(armor, GlyphRegistry.get("iron", "host"));
        assertEquals(GlyphRegistry.get("iron", "host"), GlyphRegistry.getGlyph(armor));
        GlyphRegistry.removeGlyph(armor);
        assertEquals("kept", armor.m_41783_().m_128461_("Other"));
        ItemStack plain = TestWorld.glyphed("iron_boots", "copper", "dune");
        GlyphRegistry.removeGlyph(plain);
        assertNull(plain.m_41783_());
    }

    @Test
    void unregisteredPairHasAGlyphButNoData() {
        ItemStack armor = stack("iron_boots");
        // An unregistered pair still counts as a glyph, but getGlyph yields null for it.
        GlyphRegistry.applyGlyph(armor, new GlyphData("copper", "snout", 0));
        assertTrue(GlyphRegistry.hasGlyph(armor));
        assertNull(GlyphRegistry.getGlyph(armor));
    }

    @Test
    void detectFromTrimReadsMinecraftTrimsOnly() {
        ItemStack armor = stack("iron_boots");
        assertNull(GlyphRegistry.detectFromTrim(armor));
        CompoundTag trim = new CompoundTag();
        trim.m_128359_("material", "minecraft:iron");
        trim.m_128359_("pattern", "minecraft:silence");
        armor.m_41700_("Trim", trim);
        assertEquals(GlyphRegistry.get("iron", "silence"), GlyphRegistry.detectFromTrim(armor));
        // The tag is changed after being attached, so this null relies on the stack holding that
        // same object.
        trim.m_128359_("material", "other:iron");
        assertNull(GlyphRegistry.detectFromTrim(armor));
    }
}
