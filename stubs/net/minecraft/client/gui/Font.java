// Stand-in for Minecraft's font, which screens take to draw text.
package net.minecraft.client.gui;

public class Font {
}
