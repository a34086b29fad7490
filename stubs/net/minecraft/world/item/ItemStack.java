// Stand-in for Minecraft: a stack of an item with its count, damage and tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Gives null for the empty stack, where Minecraft gives air.
     */
    public Item m_41720_() { return item; }

    public boolean m_150930_(Item other) { return item == other; }

    public int m_41613_() { return count; }

    public void m_41764_(int count) { this.count = count; }

    public CompoundTag m_41783_() { return tag; }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public void m_41751_(CompoundTag tag) { this.tag = tag; }

    public void m_41700_(String key, Tag value) { m_41784_().m_128365_(key, value); }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.m_6426_();
        return copy;
    }

    public int m_41776_() { return item == null ? 0 : item.m_41462_(); }

    public int m_41773_() { return damage; }

    public void m_41721_(int damage) { this.damage = damage; }

    public boolean m_41768_() { return m_41776_() > 0 && damage > 0; }

    /** Adds the damage and tells whether the stack broke; items without durability take none. */
    public boolean hurt(int amount, RandomSource random, ServerPlayer player) {
        // Random and player are ignored, so there is no Unbreaking roll or trigger as in
        // Minecraft.
        if (m_41776_() <= 0) return false;
        damage += amount;
        return damage >= m_41776_();
    }

    @Override
    public String toString() {
        return count + " " + ForgeRegistries.ITEMS.getKey(item) + (tag == null ? "" : " " + tag);
    }
}
