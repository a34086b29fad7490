/*
 * Checks the book item from the player's side. use() clears the client screen, sets the game
 * language and puts a fresh book in a new player's main hand. It then uses the book, and the tests
 * read whichever BookViewScreen that call left open.
 */
package com.seldevio;

import static org.junit.jupiter.api.Assertions.*;

import com.seldevio.item.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.BookViewScreen;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class GlyphBookTest {
    /** Uses the book and returns what the client shows afterwards; the stack is never consumed. */
    private static BookViewScreen use(boolean clientSide, String language) {
        // Clearing first stops a screen left by an earlier call from passing as this one's, so the
        // server-side case can show null.
        Minecraft.m_91087_().m_91152_(null);
        Minecraft.m_91087_().m_91102_().m_264110_(language);
        Player player = new Player(new Level(clientSide));
        ItemStack book = new ItemStack(ModItems.BOOK_SELDEVIO.get());
        player.m_8061_(EquipmentSlot.MAINHAND, book);
        // The holder must return the same stack, and its count must stay 1, so using the book
        // never consumes it.
        assertSame(book, book.m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND).object());
        assertEquals(1, book.m_41613_());
        return (BookViewScreen) Minecraft.m_91087_().f_91080_;
    }

    @Test
    void clientOpensTwentyThreePagesInTheGamesLanguage() {
        BookViewScreen.WrittenBookAccess english = use(true, "en_us").bookAccess;
        assertEquals(23, english.getPageCount());
        assertTrue(english.getPage(0).contains("GLYPH BOOK"));
        assertEquals("Glyph Book", english.stack.m_41783_().m_128461_("title"));
        assertEquals("Книга Глифов", use(true, "ru_ru").bookAccess.stack.m_41783_().m_128461_("title"));
    }

    @Test
    void serverOpensNothing() {
        // A server-side level opens no screen, so the cast yields null.
        assertNull(use(false, "en_us"));
    }
}
