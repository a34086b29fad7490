/*
 * Draws a tinted extra pass of an armor model. renderGlow reads the stack's glyph and splits its
 * 24-bit color into 0–1 channels. It then renders the model with GLOW_TEXTURE at alpha 0.6. Stacks
 * without a registered glyph draw nothing.
 */
package com.seldevio.client;

import com.seldevio.SeldeVioMod;
import com.seldevio.effect.GlyphData;
import com.seldevio.effect.GlyphRegistry;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GlyphArmorLayer {
    /**
     * Every glyph draws with this one texture; only the tint differs between glyphs.
     */
    private static final ResourceLocation GLOW_TEXTURE =
            new ResourceLocation(SeldeVioMod.MODID, "textures/models/armor/glyph_glow.png");

    public static void renderGlow(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                                   HumanoidModel<?> model, ItemStack stack) {
        GlyphData glyph = GlyphRegistry.getGlyph(stack);
        if (glyph == null) return;

        // Example: 0xFF8C00 gives r = 255/255 = 1.0, g = 140/255 ≈ 0.55 and b = 0.
        float r = ((glyph.color() >> 16) & 0xFF) / 255f;
        float g = ((glyph.color() >> 8) & 0xFF) / 255f;
        float b = (glyph.color() & 0xFF) / 255f;

        VertexConsumer vertexConsumer = buffer.m_6299_(
                RenderType.m_110488_(GLOW_TEXTURE));

        model.m_7695_(poseStack, vertexConsumer, 0xF00000,
                OverlayTexture.f_118083_,
                r, g, b, 0.6f);
    }
}
