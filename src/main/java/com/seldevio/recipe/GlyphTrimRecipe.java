/*
 * Defines a three-slot smithing recipe that matches the template, base and addition stacks against
 * stored ingredients and builds its result from the base stack. The result step derives a pattern
 * name from the template item's registry path and a material name from the addition item's path.
 * It writes both names into a "Trim" tag, then asks GlyphRegistry for glyph data keyed by that
 * material and pattern. The ingredients are read and written by GlyphTrimRecipeSerializer, which
 * is reached through ModRecipeSerializers.GLYPH_TRIM.
 */
package com.seldevio.recipe;

import com.seldevio.effect.GlyphData;
import com.seldevio.effect.GlyphRegistry;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmithingRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class GlyphTrimRecipe implements SmithingRecipe {
    private final ResourceLocation id;
    /**
     * Package-private so GlyphTrimRecipeSerializer can write the three ingredients to the network
     * buffer.
     */
    final Ingredient template;
    final Ingredient base;
    final Ingredient addition;

    public GlyphTrimRecipe(ResourceLocation id, Ingredient template, Ingredient base, Ingredient addition) {
        this.id = id;
        this.template = template;
        this.base = base;
        this.addition = addition;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Slot 0 holds the template, slot 1 the base and slot 2 the addition, and the result step
        // reads the same slots.
        return this.template.test(container.m_8020_(0))
            && this.base.test(container.m_8020_(1))
            && this.addition.test(container.m_8020_(2));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        ItemStack baseStack = container.m_8020_(1).m_41777_();
        baseStack.m_41764_(1);

        ItemStack templateStack = container.m_8020_(0);
        ItemStack materialStack = container.m_8020_(2);

        // Determine pattern from template
        String pattern = getPatternFromTemplate(templateStack);
        String material = getMaterialFromAddition(materialStack);

        // If either name is unknown, the stack from the base is returned without a Trim tag or
        // glyph; a netherite_block addition, for example, falls to the default case and gives a
        // null material.
        if (pattern != null && material != null) {
            // Apply trim data
            CompoundTag trimData = new CompoundTag();
            // For a coast_armor_trim_smithing_template and an iron_block, this writes material
            // "minecraft:iron" and pattern "minecraft:coast"; the namespace is always minecraft,
            // whatever the item's own namespace is.
            trimData.m_128359_("material", "minecraft:" + material);
            trimData.m_128359_("pattern", "minecraft:" + pattern);
            baseStack.m_41700_("Trim", trimData);

            // Apply glyph data via the registry
            GlyphData glyph = GlyphRegistry.get(material, pattern);
            if (glyph != null) {
                GlyphRegistry.applyGlyph(baseStack, glyph);
            }
        }

        return baseStack;
    }

    private String getPatternFromTemplate(ItemStack template) {
        ResourceLocation templateId = ForgeRegistries.ITEMS.getKey(template.m_41720_());
        if (templateId == null) return null;

        // Only the path is checked, so a template item from any namespace whose path ends with
        // this suffix is accepted.
        String path = templateId.m_135815_();
        // Template IDs look like: "<pattern>_armor_trim_smithing_template"
        if (path.endsWith("_armor_trim_smithing_template")) {
            return path.substring(0, path.length() - "_armor_trim_smithing_template".length());
        }
        return null;
    }

    private String getMaterialFromAddition(ItemStack addition) {
        ResourceLocation additionId = ForgeRegistries.ITEMS.getKey(addition.m_41720_());
        if (additionId == null) return null;

        String path = additionId.m_135815_();
        // Map addition items to material names
        switch (path) {
            case "copper_block": return "copper";
            case "iron_block": return "iron";
            case "gold_block": return "gold";
            case "lapis_block": return "lapis";
            case "amethyst_block": return "amethyst";
            case "redstone_block": return "redstone";
            default: return null;
        }
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_266166_(ItemStack stack) {
        return this.template.test(stack);
    }

    @Override
    public boolean m_266343_(ItemStack stack) {
        return this.base.test(stack);
    }

    @Override
    public boolean m_266253_(ItemStack stack) {
        return this.addition.test(stack);
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Accepts any grid size.
        return true;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return NonNullList.m_122783_(Ingredient.f_43901_, this.template, this.base, this.addition);
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipeSerializers.GLYPH_TRIM.get();
    }
}
