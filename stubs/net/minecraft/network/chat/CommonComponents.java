// Stand-in for Minecraft's CommonComponents: the Done label, in the game's Spanish.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component GUI_DONE = Component.literal("Listo");
}
