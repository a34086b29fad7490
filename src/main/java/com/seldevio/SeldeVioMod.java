/*
 * Forge entry point. The constructor gets the mod event bus and passes it to the register calls of
 * ModItems.ITEMS and ModRecipeSerializers.RECIPE_SERIALIZERS.
 */
package com.seldevio;

import com.seldevio.item.ModItems;
import com.seldevio.recipe.ModRecipeSerializers;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Loaded by Forge under this id.
 */
@Mod(SeldeVioMod.MODID)
public class SeldeVioMod {
    /**
     * Also serves as the resource namespace, for example for GLOW_TEXTURE, and as the
     * event-subscriber id.
     */
    public static final String MODID = "seldevio";

    public SeldeVioMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);
        ModRecipeSerializers.RECIPE_SERIALIZERS.register(modBus);
    }
}
