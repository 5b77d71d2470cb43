// Stand-in for Minecraft's game window: the two answers that WindowMixin targets, with the game's
// plain answer (exclusive fullscreen, no borderless window). The mixins that the start applies run first.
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
