/*
 * Keeps the mod's switches in one shared instance, read from and written to a pretty-printed JSON
 * file named after the mod ID in the Fabric config folder. load swaps in a new instance, so
 * callers must call get() again after it instead of keeping an older reference. save writes
 * whatever that instance holds and reports a failure on standard error instead of throwing.
 */
package com.melrivik.dualscreen.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.melrivik.dualscreen.DualScreenMod;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

/** The mod's settings, as JSON in the Fabric config folder. */
public class DualScreenConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static DualScreenConfig instance = new DualScreenConfig();

    public boolean modEnabled = true;
    public boolean holdToUnlock = false;
    public boolean preventPause = true;
    public boolean preventMinimize = true;
    public boolean fullFpsUnfocused = true;
    public boolean keepAudioUnfocused = true;

    public static DualScreenConfig get() {
        return instance;
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(DualScreenMod.MOD_ID + ".json");
    }

    public static void load() {
        instance = new DualScreenConfig();
        try (Reader reader = Files.newBufferedReader(file())) {
            DualScreenConfig loaded = GSON.fromJson(reader, DualScreenConfig.class);
            // Gson returns null for an empty file. Keys missing from the JSON keep the field
            // defaults, because Gson builds the object with its no-argument constructor.
            if (loaded != null) instance = loaded;
        } catch (IOException | JsonParseException e) {
            // No file or an unreadable one: the defaults stand.
        }
    }

    public static void save() {
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(instance));
        } catch (IOException e) {
            System.err.println("[DualScreen] No se pudo guardar: " + e);
        }
    }
}
