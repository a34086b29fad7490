/*
 * Gives worn iron/silence glyph pieces a chance to skip ItemStack.hurt for non-armor stacks. A
 * cancellable hook at the start of hurt counts those pieces on the given player. On a successful
 * roll it sets the return value to false, which ends the call before the method's own body runs.
 */
package com.seldevio.client.mixin;

import com.seldevio.effect.GlyphData;
import com.seldevio.effect.GlyphRegistry;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class ItemStackMixin {
    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    private void onHurt(int amount, RandomSource random, ServerPlayer player, CallbackInfoReturnable<Boolean> cir) {
        if (player == null) return;
        ItemStack stack = (ItemStack)(Object)this;
        // Armor stacks always go through to the normal hurt logic.
        if (stack.m_41720_() instanceof ArmorItem) return;
        int count = 0;
        for (ItemStack armor : player.m_6168_()) {
            GlyphData glyph = GlyphRegistry.getGlyph(armor);
            if (glyph != null && glyph.material().equals("iron") && glyph.template().equals("silence")) {
                count++;
            }
        }
        // The chance is 5% per piece, so three pieces give 0.15. With no pieces the roll is
        // skipped entirely.
        if (count > 0 && random.m_188501_() < 0.05f * count) {
            cir.setReturnValue(false);
        }
    }
}
