/*
 * Holds the fixed glyph table, keyed by material and template joined with "_". It also reads,
 * writes and clears a glyph entry stored under GLYPH_TAG in a stack's CompoundTag. applyGlyph
 * stores only the material and template. getGlyph rebuilds the key from them and returns the
 * table's shared GlyphData, so color always comes from the table, not the stack. detectFromTrim
 * maps a stack's "Trim" compound to a table entry.
 */
package com.seldevio.effect;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class GlyphRegistry {
    /**
     * Filled only by the static block through the private register method, so its contents are
     * fixed after class loading.
     */
    private static final Map<String, GlyphData> GLYPHS = new HashMap<>();

    static {
        // Sixteen entries. Glyphs of one material share a color, so color alone cannot tell them
        // apart. "host" is registered under both iron and lapis; the keys stay distinct because
        // the material is part of the key.
        register("copper", "dune", 0xFF8C00);
        register("copper", "wayfinder", 0xFF8C00);
        register("copper", "wild", 0xFF8C00);
        register("amethyst", "coast", 0x9966FF);
        register("amethyst", "eye", 0x9966FF);
        register("amethyst", "rib", 0x9966FF);
        register("iron", "sentry", 0xCCCCCC);
        register("iron", "silence", 0xCCCCCC);
        register("iron", "host", 0xCCCCCC);
        register("gold", "vex", 0xFFD700);
        register("gold", "shaper", 0xFFD700);
        register("gold", "raiser", 0xFFD700);
        register("redstone", "ward", 0xFF3333);
        register("redstone", "spire", 0xFF3333);
        register("lapis", "host", 0x3377FF);
        register("lapis", "tide", 0x3377FF);
    }

    private static void register(String material, String template, int color) {
        // A repeated material and template pair would replace the earlier entry, since HashMap.put
        // overwrites.
        GLYPHS.put(material + "_" + template, new GlyphData(material, template, color));
    }

    public static GlyphData get(String material, String template) {
        // Returns null for a pair that was never registered.
        return GLYPHS.get(material + "_" + template);
    }

    private static final String GLYPH_TAG = "seldevio_glyph";

    public static GlyphData getGlyph(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Returns null when the stack has no tag, has no GLYPH_TAG entry, or holds a pair missing
        // from the table. For example, material "iron" with template "host" looks up "iron_host".
        if (tag != null && tag.m_128441_(GLYPH_TAG)) {
            CompoundTag glyphTag = tag.m_128469_(GLYPH_TAG);
            return GLYPHS.get(glyphTag.m_128461_("material") + "_" + glyphTag.m_128461_("template"));
        }
        return null;
    }

    public static boolean hasGlyph(ItemStack stack) {
        // Checks only that the entry exists. It can therefore be true while getGlyph returns null
        // for an unregistered pair.
        return stack.m_41783_() != null && stack.m_41783_().m_128441_(GLYPH_TAG);
    }

    public static void removeGlyph(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag is left as it is.
        if (tag != null) {
            tag.m_128473_(GLYPH_TAG);
            if (tag.m_128456_()) stack.m_41751_(null);
        }
    }

    public static void applyGlyph(ItemStack stack, GlyphData glyph) {
        CompoundTag tag = stack.m_41784_();
        CompoundTag glyphTag = new CompoundTag();
        // Color is not written. For getGlyph to find this glyph later, its material and template
        // must be a registered pair.
        glyphTag.m_128359_("material", glyph.material());
        glyphTag.m_128359_("template", glyph.template());
        tag.m_128365_(GLYPH_TAG, glyphTag);
    }

    public static GlyphData detectFromTrim(ItemStack trimmedArmor) {
        CompoundTag tag = trimmedArmor.m_41783_();
        if (tag == null || !tag.m_128441_("Trim")) return null;
        CompoundTag trim = tag.m_128469_("Trim");
        // Every "minecraft:" occurrence is dropped. For example, "minecraft:copper" with
        // "minecraft:dune" becomes copper and dune and returns the copper_dune entry. Any pair not
        // checked below gives null.
        String matName = trim.m_128461_("material").replace("minecraft:", "");
        String patName = trim.m_128461_("pattern").replace("minecraft:", "");
        if (matName.equals("copper") && patName.equals("dune")) return GLYPHS.get("copper_dune");
        if (matName.equals("copper") && patName.equals("wayfinder")) return GLYPHS.get("copper_wayfinder");
        if (matName.equals("copper") && patName.equals("wild")) return GLYPHS.get("copper_wild");
        if (matName.equals("amethyst") && patName.equals("coast")) return GLYPHS.get("amethyst_coast");
        if (matName.equals("amethyst") && patName.equals("eye")) return GLYPHS.get("amethyst_eye");
        if (matName.equals("amethyst") && patName.equals("rib")) return GLYPHS.get("amethyst_rib");
        if (matName.equals("iron") && patName.equals("sentry")) return GLYPHS.get("iron_sentry");
        if (matName.equals("iron") && patName.equals("silence")) return GLYPHS.get("iron_silence");
        if (matName.equals("iron") && patName.equals("host")) return GLYPHS.get("iron_host");
        if (matName.equals("gold") && patName.equals("vex")) return GLYPHS.get("gold_vex");
        if (matName.equals("gold") && patName.equals("shaper")) return GLYPHS.get("gold_shaper");
        if (matName.equals("gold") && patName.equals("raiser")) return GLYPHS.get("gold_raiser");
        if (matName.equals("redstone") && patName.equals("ward")) return GLYPHS.get("redstone_ward");
        if (matName.equals("redstone") && patName.equals("spire")) return GLYPHS.get("redstone_spire");
        if (matName.equals("lapis") && patName.equals("host")) return GLYPHS.get("lapis_host");
        return null;
    }
}
