package com.seldevio.recipe;

import com.seldevio.SeldeVioMod;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, SeldeVioMod.MODID);

    /**
     * Registered as "seldevio:glyph_trim"; GlyphTrimRecipe.m_7707_ returns this entry, so it
     * must be registered before recipes use it.
     */
    public static final RegistryObject<RecipeSerializer<GlyphTrimRecipe>> GLYPH_TRIM =
            RECIPE_SERIALIZERS.register("glyph_trim", GlyphTrimRecipeSerializer::new);
}
