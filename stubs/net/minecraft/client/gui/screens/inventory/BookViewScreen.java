// Stand-in for Minecraft: a book screen over the pages of a written book stack.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.world.item.ItemStack;

public class BookViewScreen extends Screen {
    public final WrittenBookAccess bookAccess;

    public BookViewScreen(WrittenBookAccess bookAccess) { this.bookAccess = bookAccess; }

    public static class WrittenBookAccess {
        public final ItemStack stack;

        public WrittenBookAccess(ItemStack stack) { this.stack = stack; }

        /**
         * Reads the stack's tag on every call, where Minecraft copies the pages once when built.
         */
        private ListTag pages() { return stack.m_41784_().m_128437_("pages", 8); }

        public int getPageCount() { return pages().size(); }

        public String getPage(int index) { return ((StringTag) pages().get(index)).value(); }
    }
}
