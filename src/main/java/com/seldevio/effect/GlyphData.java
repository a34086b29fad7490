/*
 * Immutable glyph description; getFullId builds the same material_template key GlyphRegistry uses.
 */
package com.seldevio.effect;

public record GlyphData(
    String material,
    String template,
    int color
) {
    public String getFullId() {
        return material + "_" + template;
    }
}
