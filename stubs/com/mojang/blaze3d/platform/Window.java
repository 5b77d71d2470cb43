// Stand-in for Minecraft's window: the game's plain answers (exclusive fullscreen, not borderless),
// after the @Inject handlers of the mixins that the start applied, run at the head.
package com.mojang.blaze3d.platform;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class Window {
    public static final List<Class<?>> MIXINS = new ArrayList<>();

    public boolean useBorderlessFullscreenWindow() {
        return injectAtHead("useBorderlessFullscreenWindow", false);
    }

    public boolean isExclusiveFullscreen() {
        return injectAtHead("isExclusiveFullscreen", true);
    }

    private boolean injectAtHead(String target, boolean vanilla) {
        for (Class<?> mixin : MIXINS) {
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null || !Arrays.asList(inject.method()).contains(target)) continue;
                CallbackInfoReturnable<Boolean> cir = new CallbackInfoReturnable<>(target, inject.cancellable());
                try {
                    handler.setAccessible(true);
                    handler.invoke(mixin.getDeclaredConstructor().newInstance(), cir);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                if (cir.isCancelled()) return cir.getReturnValue();
            }
        }
        return vanilla;
    }
}
