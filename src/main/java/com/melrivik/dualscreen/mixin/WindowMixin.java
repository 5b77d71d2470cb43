package com.melrivik.dualscreen.mixin;

import com.mojang.blaze3d.platform.Window;
import com.melrivik.dualscreen.config.DualScreenConfig;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Both hooks read the config on every call, so a change applies the next time the window queries
 * it. Unless both flags are set, vanilla logic runs unchanged.
 */
@Mixin(Window.class)
public class WindowMixin {

    /**
     * Fuerza el modo "Sin bordes a pantalla completa" (Borderless) cuando el mod
     * está activo y la opción de evitar minimizar está activada.
     */
    @Inject(method = "useBorderlessFullscreenWindow", at = @At("HEAD"), cancellable = true)
    private void dualscreen$useBorderlessFullscreenWindow(CallbackInfoReturnable<Boolean> cir) {
        if (DualScreenConfig.get().modEnabled && DualScreenConfig.get().preventMinimize) {
            // Setting the return value at HEAD cancels the original method body.
            cir.setReturnValue(true);
        }
    }

    /**
     * Desactiva la pantalla completa exclusiva cuando el mod está activo
     * y la opción de evitar minimizar está activada.
     */
    @Inject(method = "isExclusiveFullscreen", at = @At("HEAD"), cancellable = true)
    private void dualscreen$isExclusiveFullscreen(CallbackInfoReturnable<Boolean> cir) {
        if (DualScreenConfig.get().modEnabled && DualScreenConfig.get().preventMinimize) {
            // Uses the same condition as the borderless override, so the two answers stay
            // consistent.
            cir.setReturnValue(false);
        }
    }
}
