// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.LanguageManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final LanguageManager languageManager = new LanguageManager();
    public Screen f_91080_;

    public static Minecraft m_91087_() { return INSTANCE; }

    public LanguageManager m_91102_() { return languageManager; }

    /**
     * Only stores the screen; Minecraft's own also initialises it.
     */
    public void m_91152_(Screen screen) { f_91080_ = screen; }
}
