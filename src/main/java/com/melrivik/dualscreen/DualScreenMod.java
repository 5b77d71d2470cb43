/*
 * Client entry point that loads the settings, registers two key mappings and checks them at the
 * end of every client tick. The toggle key flips modEnabled, saves it and shows an overlay. While
 * the mod is enabled, the unlock key frees or locks the cursor: in hold mode it follows whether
 * the key is held, and in toggle mode each press flips it. All cursor changes go through
 * setCursorFree, which keeps the shared isCursorFree flag in step with the mouse grab.
 */
package com.melrivik.dualscreen;

import com.mojang.blaze3d.platform.InputConstants;
import com.melrivik.dualscreen.config.DualScreenConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class DualScreenMod implements ClientModInitializer {

    public static final String MOD_ID = "dualscreen_freedom";
    /**
     * Whether the cursor was last set free; the tick handler compares against it to decide when to
     * call setCursorFree.
     */
    public static boolean isCursorFree = false;
    public static KeyMapping keyToggleMod;
    public static KeyMapping keyUnlockCursor;

    @Override
    public void onInitializeClient() {
        // Loaded before anything below calls DualScreenConfig.get().
        DualScreenConfig.load();

        keyUnlockCursor = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.dualscreen.unlock_cursor",
                InputConstants.Type.KEYBOARD,
                297,
                KeyMapping.Category.MISC
        ));

        keyToggleMod = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.dualscreen.toggle_mod",
                InputConstants.Type.KEYBOARD,
                296,
                KeyMapping.Category.MISC
        ));

        ClientTickEvents.END_CLIENT_TICK.register(mc -> {
            if (mc == null) return;

            // The loop drains every queued press, so two presses in one tick flip the setting
            // twice and leave it as it was.
            while (keyToggleMod.consumeClick()) {
                DualScreenConfig config = DualScreenConfig.get();
                // A free cursor is locked again while modEnabled is still true, so setCursorFree
                // grabs the mouse instead of taking its early return.
                if (config.modEnabled && isCursorFree) {
                    setCursorFree(mc, false);
                }

                config.modEnabled = !config.modEnabled;
                DualScreenConfig.save();

                if (mc.gui != null && mc.gui.hud != null) {
                    mc.gui.hud.setOverlayMessage(
                            Component.literal("[DualScreen: " + (config.modEnabled ? "ACTIVADO" : "DESACTIVADO") + "]")
                                    .withStyle(config.modEnabled ? ChatFormatting.GREEN : ChatFormatting.RED, ChatFormatting.BOLD),
                            false
                    );
                }
            }

            DualScreenConfig config = DualScreenConfig.get();
            // While disabled, the unlock key is ignored and the cursor state is not touched.
            if (!config.modEnabled) return;

            if (config.holdToUnlock) {
                boolean isDown = keyUnlockCursor.isDown();
                // setCursorFree runs only when the key state changes: pressing sets isDown true
                // against a false flag and frees the cursor, holding makes no call, and releasing
                // locks it again.
                if (isDown != isCursorFree) {
                    setCursorFree(mc, isDown);
                }
            } else {
                // Each queued press flips the current flag, so a press while free locks and a
                // press while locked frees.
                while (keyUnlockCursor.consumeClick()) {
                    setCursorFree(mc, !isCursorFree);
                }
            }
        });
    }

    /**
     * When the mod is disabled, the flag is cleared and the method returns with no mouse change
     * and no overlay.
     */
    public static void setCursorFree(Minecraft mc, boolean free) {
        if (!DualScreenConfig.get().modEnabled) {
            isCursorFree = false;
            return;
        }

        isCursorFree = free;

        // The mouse is released or grabbed only when no screen is open, but the flag is still
        // updated in either case.
        if (mc.gui != null && mc.gui.screen() == null) {
            if (free) {
                mc.mouseHandler.releaseMouse();
            } else {
                mc.mouseHandler.grabMouse();
            }
        }

        if (mc.gui != null && mc.gui.hud != null) {
            mc.gui.hud.setOverlayMessage(
                    Component.literal("[Cursor: " + (free ? "LIBERADO" : "BLOQUEADO") + "]")
                            .withStyle(free ? ChatFormatting.AQUA : ChatFormatting.YELLOW, ChatFormatting.BOLD),
                    false
            );
        }
    }
}
