package com.seldevio;

import com.seldevio.effect.GlyphRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.ForgeRegistries;

/** Stacks and players for the tests, made from the booted registries. */
final class TestWorld {
    static ItemStack stack(String id) { return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))); }

    static ItemStack glyphed(String id, String material, String template) {
        ItemStack stack = stack(id);
        GlyphRegistry.applyGlyph(stack, GlyphRegistry.get(material, template));
        return stack;
    }

    /** A player on a server level wearing this many iron pieces with the glyph, from the boots up. */
    static ServerPlayer wearing(String material, String template, int pieces) {
        ServerPlayer player = new ServerPlayer(new Level(false));
        player.m_9236_().m_7967_(player);
        String[] names = {"boots", "leggings", "chestplate", "helmet"};
        EquipmentSlot[] slots = {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD};
        for (int i = 0; i < pieces; i++) player.m_8061_(slots[i], glyphed("iron_" + names[i], material, template));
        return player;
    }

    static boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }
}
