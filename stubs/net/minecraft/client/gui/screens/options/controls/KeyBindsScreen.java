// Stand-in for Minecraft's key binds screen: leaving it returns to its parent.
package net.minecraft.client.gui.screens.options.controls;

import net.minecraft.client.Options;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class KeyBindsScreen extends Screen {
    private final Screen parent;

    public KeyBindsScreen(Screen parent, Options options) {
        super(Component.literal("Controles"));
        this.parent = parent;
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(parent);
    }
}
