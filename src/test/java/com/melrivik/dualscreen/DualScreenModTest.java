/*
 * Checks the mod end to end against the stubbed client. The mod's client initializer runs once and
 * the window mixin is added to the Window stub's list; each test then presses keys, fires the
 * end-of-tick event and checks the mouse grab, the overlay text, the open screen and the saved
 * JSON. The tests share static state: the key mappings, the config instance and one Minecraft
 * object. So reset restores that state before each test: it deletes the file, reloads defaults,
 * marks the cursor locked, closes any screen, grabs the mouse and drains pending clicks.
 */
package com.melrivik.dualscreen;

import com.melrivik.dualscreen.compat.DualScreenModMenu;
import com.melrivik.dualscreen.config.DualScreenConfig;
import com.melrivik.dualscreen.mixin.WindowMixin;
import com.mojang.blaze3d.platform.Window;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.controls.KeyBindsScreen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class DualScreenModTest {

    /**
     * GLFW key codes. The tests use F8 to unlock the cursor and F7 to toggle the mod, as the key
     * button's label below confirms.
     */
    static final int F7 = 296, F8 = 297;
    /**
     * Relative to the working directory, where the FabricLoader stub also puts config. It names
     * the file save writes only while the mod ID is dualscreen_freedom.
     */
    static final Path FILE = Path.of("config", "dualscreen_freedom.json");
    static final Minecraft mc = new Minecraft();
    /**
     * Refreshed in reset because load replaces the instance. A reference kept across load would
     * change settings the mod no longer reads.
     */
    static DualScreenConfig config;

    @BeforeAll
    static void start() {
        new DualScreenMod().onInitializeClient();
        Window.MIXINS.add(WindowMixin.class);
    }

    @BeforeEach
    void reset() throws Exception {
        Files.deleteIfExists(FILE);
        DualScreenConfig.load();
        config = DualScreenConfig.get();
        DualScreenMod.isCursorFree = false;
        mc.gui.setScreen(null);
        mc.mouseHandler.grabMouse();
        // The stub KeyMapping counts every press until consumeClick takes it, so clicks left over
        // from a test would otherwise fire in the next one.
        while (DualScreenMod.keyUnlockCursor.consumeClick()) { }
    }

    static void pressAndTick(int key) {
        KeyMapping.set(key, true);
        // Down then up before the tick leaves one click counted and the key not held, which the
        // handler sees as a single tap.
        KeyMapping.set(key, false);
        tick();
    }

    static void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
    }

    static void assertState(boolean grabbed, String overlay) {
        assertEquals(grabbed, mc.mouseHandler.isMouseGrabbed());
        assertEquals(overlay, mc.gui.hud.overlayMessage().getString());
    }

    @Test
    void toggleKeyFlipsAndSavesTheModAndLocksAFreeCursor() throws Exception {
        // F8 frees the cursor first, so the F7 press that follows must also lock it again and
        // clear isCursorFree.
        pressAndTick(F8);
        pressAndTick(F7);
        assertFalse(config.modEnabled);
        // Pretty printing writes the name, a colon, a space and the value, which this substring
        // depends on.
        assertTrue(Files.readString(FILE).contains("\"modEnabled\": false"));
        assertState(true, "[DualScreen: DESACTIVADO]");
        assertFalse(DualScreenMod.isCursorFree);
    }

    @Test
    void unlockKeyTogglesTheCursorOnlyWhileTheModIsEnabled() {
        pressAndTick(F8);
        assertState(false, "[Cursor: LIBERADO]");
        pressAndTick(F8);
        assertState(true, "[Cursor: BLOQUEADO]");

        // Changed in memory without saving, since the handler reads the instance and not the file.
        config.modEnabled = false;
        pressAndTick(F8);
        assertState(true, "[Cursor: BLOQUEADO]");
    }

    @Test
    void anOpenScreenKeepsTheMouseAsItIs() {
        mc.gui.setScreen(new Screen(Component.literal("Mods")) { });
        pressAndTick(F8);
        // With a screen open the mouse stays grabbed, yet the cursor state and its message still
        // flip.
        assertState(true, "[Cursor: LIBERADO]");
    }

    @Test
    void unlockKeyInHoldModeFreesTheCursorWhileHeld() {
        config.holdToUnlock = true;
        KeyMapping.set(F8, true);
        tick();
        assertState(false, "[Cursor: LIBERADO]");
        KeyMapping.set(F8, false);
        tick();
        assertState(true, "[Cursor: BLOQUEADO]");
    }

    @Test
    void configScreenFromModMenuTogglesSavesAndReturnsToItsParent() throws Exception {
        Screen parent = new Screen(Component.literal("Mods")) { };
        mc.gui.setScreen(new DualScreenModMenu().getModConfigScreenFactory().create(parent));
        Screen screen = mc.gui.screen();
        // Indices follow the order in which the config screen adds its buttons: 3 toggles
        // preventMinimize, 6 opens key binds and 7 saves and returns to the parent.
        screen.buttons.get(3).onPress();
        assertFalse(config.preventMinimize);
        assertTrue(Files.readString(FILE).contains("\"preventMinimize\": false"));
        assertEquals("Evitar minimizar ventana: NO", screen.buttons.get(3).getMessage().getString());

        assertEquals("Cambiar Teclas (Cursor: [F8] | Mod: [F7])", screen.buttons.get(6).getMessage().getString());
        screen.buttons.get(6).onPress();
        assertInstanceOf(KeyBindsScreen.class, mc.gui.screen());
        mc.gui.screen().onClose();
        // KeyBindsScreen closes back to the parent it was given, so this holds only if the config
        // screen passed itself.
        assertSame(screen, mc.gui.screen());

        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // The stub recorder keeps only text drawn with a non-zero alpha, so the title must be
        // drawn visibly to be found.
        screen.extractRenderState(graphics, 0, 0, 0);
        assertTrue(graphics.texts.contains("DualScreen Freedom - Ajustes"));

        // Deleted first, so a file existing afterwards proves that button 7 saved.
        Files.delete(FILE);
        screen.buttons.get(7).onPress();
        assertTrue(Files.exists(FILE));
        assertSame(parent, mc.gui.screen());
    }

    @Test
    void windowIsBorderlessOnlyWithTheModAndPreventMinimizeOn() {
        Window window = new Window();
        assertTrue(window.useBorderlessFullscreenWindow());
        assertFalse(window.isExclusiveFullscreen());

        config.preventMinimize = false;
        assertFalse(window.useBorderlessFullscreenWindow());
        assertTrue(window.isExclusiveFullscreen());

        config.preventMinimize = true;
        config.modEnabled = false;
        assertFalse(window.useBorderlessFullscreenWindow());
        assertTrue(window.isExclusiveFullscreen());
    }

    @Test
    void configLoadsWhatWasSavedAndKeepsDefaultsForAMalformedFile() throws Exception {
        config.holdToUnlock = true;
        DualScreenConfig.save();
        DualScreenConfig.load();
        assertTrue(DualScreenConfig.get().holdToUnlock);

        // Gson rejects this text, so load keeps its fresh defaults and drops the holdToUnlock
        // saved above.
        Files.writeString(FILE, "{ no json");
        DualScreenConfig.load();
        assertFalse(DualScreenConfig.get().holdToUnlock);
        assertTrue(DualScreenConfig.get().modEnabled);
    }
}
