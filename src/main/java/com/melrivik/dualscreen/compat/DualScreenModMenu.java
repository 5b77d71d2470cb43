/*
 * Gives Mod Menu this mod's settings screen, built with the calling screen as its parent.
 */
package com.melrivik.dualscreen.compat;

import com.melrivik.dualscreen.gui.DualScreenConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class DualScreenModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return DualScreenConfigScreen::new;
    }
}
