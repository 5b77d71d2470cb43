// Stand-in for Minecraft's KeyMapping: a key press reaches the mapping bound to that GLFW key code,
// one press counting one click.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.network.chat.Component;

public class KeyMapping {
    private static final Map<Integer, KeyMapping> BY_KEY = new HashMap<>();
    private final int key;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.key = key;
        BY_KEY.put(key, this);
    }

    /** GLFW reports the key going down or up. */
    public static void set(int key, boolean down) {
        KeyMapping mapping = BY_KEY.get(key);
        if (mapping == null) return;
        if (down) mapping.clickCount++;
        mapping.down = down;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean isDown() {
        return down;
    }

    public Component getTranslatedKeyMessage() {
        return Component.literal(key >= 290 && key <= 314 ? "F" + (key - 289) : String.valueOf((char) key));
    }

    public enum Category { MISC }
}
