/*
 * Builds GlyphTrimRecipe instances from JSON with "template", "base" and "addition" members, and
 * moves the same three ingredients over the network buffer.
 */
package com.seldevio.recipe;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class GlyphTrimRecipeSerializer implements RecipeSerializer<GlyphTrimRecipe> {
    @Override
    public GlyphTrimRecipe m_6729_(ResourceLocation id, JsonObject json) {
        // Each member is parsed as an ingredient, and the recipe id comes from the caller, not
        // from the JSON.
        Ingredient template = Ingredient.m_43917_(json.get("template"));
        Ingredient base = Ingredient.m_43917_(json.get("base"));
        Ingredient addition = Ingredient.m_43917_(json.get("addition"));
        return new GlyphTrimRecipe(id, template, base, addition);
    }

    @Override
    public GlyphTrimRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        // Reads must follow the write order in m_6178_ (template, base, addition); reordering
        // either side would swap the ingredients on the receiving end.
        Ingredient template = Ingredient.m_43940_(buf);
        Ingredient base = Ingredient.m_43940_(buf);
        Ingredient addition = Ingredient.m_43940_(buf);
        return new GlyphTrimRecipe(id, template, base, addition);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, GlyphTrimRecipe recipe) {
        recipe.template.m_43923_(buf);
        recipe.base.m_43923_(buf);
        recipe.addition.m_43923_(buf);
    }
}
