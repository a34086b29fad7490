/*
 * Adds the glyph glow to armor rendering. A Mixin hook at the end of
 * HumanoidArmorLayer.renderArmorPiece reads the stack in the rendered slot. When that stack
 * carries a registered glyph, the hook passes the same pose stack, buffer and model to
 * GlyphArmorLayer.renderGlow.
 */
package com.seldevio.client.mixin;

import com.seldevio.client.GlyphArmorLayer;
import com.seldevio.effect.GlyphRegistry;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidArmorLayer.class)
public class ArmorGlowMixin<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> {
    @Inject(method = "renderArmorPiece", at = @At("TAIL"))
    private void onRenderArmorPiece(PoseStack poseStack, MultiBufferSource buffer, T entity,
                                    EquipmentSlot slot, int packedLight, A model, CallbackInfo ci) {
        ItemStack stack = entity.m_6844_(slot);
        // renderGlow repeats this lookup and returns on null, so this test only skips the call for
        // armor without a glyph.
        if (GlyphRegistry.getGlyph(stack) != null) {
            GlyphArmorLayer.renderGlow(poseStack, buffer, packedLight, model, stack);
        }
    }
}
