// Stand-in for Minecraft: a screen that renders nothing.
package net.minecraft.client.gui.screens;

public class Screen {
}
