/*
 * Settings screen with one full-width button for each boolean in DualScreenConfig. Each button
 * flips its field, saves at once and relabels itself through a helper that maps the value to text
 * and colour. Another button opens Minecraft's key binds screen and shows the current key names.
 * Done saves again and returns to the parent. Every click handler shares the config object fetched
 * in init.
 */
package com.melrivik.dualscreen.gui;

import com.melrivik.dualscreen.DualScreenMod;
import com.melrivik.dualscreen.config.DualScreenConfig;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.controls.KeyBindsScreen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class DualScreenConfigScreen extends Screen {

    /**
     * Screen that onClose shows again.
     */
    private final Screen parent;

    public DualScreenConfigScreen(Screen parent) {
        super(Component.literal("DualScreen Freedom - Ajustes"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Rows start at y=40, 24 px apart, centred and 310 wide.
        int centerX = this.width / 2;
        int startY = 40;
        int rowHeight = 24;
        int btnWidth = 310;
        // With 24 px rows, a 20 px button leaves a 4 px gap between rows.
        int btnHeight = 20;

        // The click handlers below capture this one instance and change its fields before each
        // save.
        DualScreenConfig config = DualScreenConfig.get();

        // 1. Mod Activo / Inactivo
        this.addRenderableWidget(Button.builder(getModEnabledText(config.modEnabled), btn -> {
                    // The field is flipped first and saved right away, then the label is rebuilt
                    // from the new value, so the text always shows what was stored.
                    config.modEnabled = !config.modEnabled;
                    DualScreenConfig.save();
                    btn.setMessage(getModEnabledText(config.modEnabled));
                }).bounds(centerX - btnWidth / 2, startY, btnWidth, btnHeight).build());

        // 2. Modo Hold / Toggle
        this.addRenderableWidget(Button.builder(getHoldText(config.holdToUnlock), btn -> {
                    config.holdToUnlock = !config.holdToUnlock;
                    DualScreenConfig.save();
                    btn.setMessage(getHoldText(config.holdToUnlock));
                }).bounds(centerX - btnWidth / 2, startY + rowHeight, btnWidth, btnHeight).build());

        // 3. Prevenir Pausa
        this.addRenderableWidget(Button.builder(getPreventPauseText(config.preventPause), btn -> {
                    config.preventPause = !config.preventPause;
                    DualScreenConfig.save();
                    btn.setMessage(getPreventPauseText(config.preventPause));
                }).bounds(centerX - btnWidth / 2, startY + rowHeight * 2, btnWidth, btnHeight).build());

        // 4. Prevenir Minimizar
        this.addRenderableWidget(Button.builder(getPreventMinimizeText(config.preventMinimize), btn -> {
                    config.preventMinimize = !config.preventMinimize;
                    DualScreenConfig.save();
                    btn.setMessage(getPreventMinimizeText(config.preventMinimize));
                }).bounds(centerX - btnWidth / 2, startY + rowHeight * 3, btnWidth, btnHeight).build());

        // 5. FPS al 100% en segundo plano
        this.addRenderableWidget(Button.builder(getFullFpsText(config.fullFpsUnfocused), btn -> {
                    config.fullFpsUnfocused = !config.fullFpsUnfocused;
                    DualScreenConfig.save();
                    btn.setMessage(getFullFpsText(config.fullFpsUnfocused));
                }).bounds(centerX - btnWidth / 2, startY + rowHeight * 4, btnWidth, btnHeight).build());

        // 6. Audio en segundo plano
        this.addRenderableWidget(Button.builder(getAudioText(config.keepAudioUnfocused), btn -> {
                    config.keepAudioUnfocused = !config.keepAudioUnfocused;
                    DualScreenConfig.save();
                    btn.setMessage(getAudioText(config.keepAudioUnfocused));
                }).bounds(centerX - btnWidth / 2, startY + rowHeight * 5, btnWidth, btnHeight).build());

        // 7. Atajo de Teclas (abre la pantalla de controles de Minecraft)
        String keyUnlockName = DualScreenMod.keyUnlockCursor != null ? DualScreenMod.keyUnlockCursor.getTranslatedKeyMessage().getString() : "F8";
        String keyToggleName = DualScreenMod.keyToggleMod != null ? DualScreenMod.keyToggleMod.getTranslatedKeyMessage().getString() : "F7";

        this.addRenderableWidget(Button.builder(Component.literal("Cambiar Teclas (Cursor: [" + keyUnlockName + "] | Mod: [" + keyToggleName + "])"), btn -> {
                    if (this.minecraft != null) {
                        // This screen is passed as the parent, so leaving the key binds screen
                        // comes back here.
                        this.minecraft.gui.setScreen(new KeyBindsScreen(this, this.minecraft.options));
                    }
                }).bounds(centerX - btnWidth / 2, startY + rowHeight * 6, btnWidth, btnHeight).build());

        // 8. Botón Listo
        this.addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, btn -> {
                    this.onClose();
                }).bounds(centerX - 100, this.height - 28, 200, btnHeight).build());
    }

    /**
     * Each label helper returns a plain prefix with a coloured value appended; only the hold-mode
     * label uses one colour for both states.
     */
    private Component getModEnabledText(boolean val) {
        return Component.literal("Mod DualScreen: ")
                .append(Component.literal(val ? "ACTIVADO" : "DESACTIVADO").withStyle(val ? ChatFormatting.GREEN : ChatFormatting.RED));
    }

    private Component getHoldText(boolean val) {
        return Component.literal("Modo de desbloqueo: ")
                .append(Component.literal(val ? "Mantener Tecla (Hold)" : "Alternar al pulsar (Toggle)").withStyle(ChatFormatting.AQUA));
    }

    private Component getPreventPauseText(boolean val) {
        return Component.literal("Evitar pausar al salir: ")
                .append(Component.literal(val ? "SI" : "NO").withStyle(val ? ChatFormatting.GREEN : ChatFormatting.RED));
    }

    private Component getPreventMinimizeText(boolean val) {
        return Component.literal("Evitar minimizar ventana: ")
                .append(Component.literal(val ? "SI" : "NO").withStyle(val ? ChatFormatting.GREEN : ChatFormatting.RED));
    }

    private Component getFullFpsText(boolean val) {
        return Component.literal("FPS al 100% en segundo plano: ")
                .append(Component.literal(val ? "SI" : "NO").withStyle(val ? ChatFormatting.GREEN : ChatFormatting.RED));
    }

    private Component getAudioText(boolean val) {
        return Component.literal("Sonido en segundo plano: ")
                .append(Component.literal(val ? "SI" : "NO").withStyle(val ? ChatFormatting.GREEN : ChatFormatting.RED));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta) {
        super.extractRenderState(context, mouseX, mouseY, delta);
        // The title is drawn after super, so it sits above the widgets, centred at half the width
        // with its top at y = 18.
        context.centeredText(this.font, this.title, this.width / 2, 18, 0xFFFFFFFF);
    }

    @Override
    public void onClose() {
        // Saves even when nothing changed, then returns to the parent.
        DualScreenConfig.save();
        if (this.minecraft != null) {
            this.minecraft.gui.setScreen(parent);
        }
    }
}
