/*
 * Registers the glyph book item under the mod's id and adds it to one vanilla creative tab. The
 * item is created by a deferred supplier, and a MOD-bus listener adds it during tab building.
 */
package com.seldevio.item;

import com.seldevio.SeldeVioMod;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Items are registered under the "seldevio" namespace through ITEMS.
 */
public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, SeldeVioMod.MODID);

    /**
     * The supplier builds a fresh GlyphBookItem when the registry calls it, and the stack property
     * is set to 1.
     */
    public static final RegistryObject<Item> BOOK_SELDEVIO =
            ITEMS.register("book_seldevio", () -> new GlyphBookItem(
                    new Item.Properties().m_41487_(1)));

    @Mod.EventBusSubscriber(modid = SeldeVioMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class TabHandler {
        @SubscribeEvent
        public static void onCreativeTab(BuildCreativeModeTabContentsEvent event) {
            // Tab keys are shared constants, so == works here, and only this one tab receives the
            // book.
            if (event.getTabKey() == CreativeModeTabs.f_256869_) {
                event.m_246326_(BOOK_SELDEVIO.get());
            }
        }
    }
}
