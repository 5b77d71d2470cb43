// Stand-in for Minecraft's in-game GUI: the open screen and the HUD's overlay message.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Gui {
    public final Hud hud = new Hud();
    private final Minecraft minecraft;
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Screen screen() {
        return screen;
    }

    /** Opens the screen at the game's 854x480 window; null goes back to the world. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(minecraft, 854, 480);
    }

    public static class Hud {
        private Component overlayMessage = Component.literal("");

        public void setOverlayMessage(Component message, boolean animateColor) {
            overlayMessage = message;
        }

        public Component overlayMessage() {
            return overlayMessage;
        }
    }
}
