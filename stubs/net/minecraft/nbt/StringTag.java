// Stand-in for Minecraft.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) { return new StringTag(value); }

    public byte m_7060_() { return 8; }

    public Tag m_6426_() { return this; }

    /**
     * Adds double quotes without the escaping Minecraft applies.
     */
    @Override
    public String toString() { return '"' + value + '"'; }
}
