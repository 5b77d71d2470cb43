// Stand-in for the game's start with Fabric Loader: loads the mod and its mixins as fabric.mod.json
// says, then plays the commands typed (see the README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.Window;
import com.terraformersmc.modmenu.api.ModMenuApi;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Unlike the game's Main, which starts the client, this reads commands from standard input and
 * prints the overlay, the mouse state and the open screen after each one.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft();
        mc.mouseHandler.grabMouse();
        JsonObject mod = read("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        ((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();
        ModMenuApi modMenu = (ModMenuApi) create(entrypoints, "modmenu");
        // Entries are read only as file names, though fabric.mod.json also allows objects here,
        // which this code would not accept.
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            for (JsonElement mixin : mixins.getAsJsonArray("client")) {
                Window.MIXINS.add(Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString()));
            }
        }
        Window window = new Window();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] command = line.trim().split("\\s+");
            try {
                switch (command[0]) {
                    case "press", "release" -> KeyMapping.set(keyCode(command[1]), command[0].equals("press"));
                    case "tick" -> ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
                    case "menu" -> mc.gui.setScreen(modMenu.getModConfigScreenFactory().create(new Screen(Component.literal("Mods")) { }));
                    case "click" -> mc.gui.screen().buttons.get(Integer.parseInt(command[1]) - 1).onPress();
                    case "esc" -> mc.gui.screen().onClose();
                    case "window" -> System.out.println("borderless: " + window.useBorderlessFullscreenWindow()
                            + ", exclusive: " + window.isExclusiveFullscreen());
                    default -> throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                System.out.println("uso: press K | release K | tick | menu | click N | esc | window");
            }
            System.out.println("overlay: " + mc.gui.hud.overlayMessage().getString()
                    + " | mouse: " + (mc.mouseHandler.isMouseGrabbed() ? "grabbed" : "free"));
            Screen screen = mc.gui.screen();
            if (screen == null) continue;
            System.out.println("screen: " + screen.title.getString());
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            screen.extractRenderState(graphics, 0, 0, 0);
            List<String> labels = screen.buttons.stream().map(button -> button.getMessage().getString()).toList();
            graphics.texts.forEach(text -> System.out.println(labels.contains(text) ? labels.indexOf(text) + 1 + ". " + text : text));
        }
    }

    private static JsonObject read(String resource) throws Exception {
        try (var reader = new InputStreamReader(Main.class.getResourceAsStream("/" + resource))) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static Object create(JsonObject entrypoints, String kind) throws Exception {
        // Only the first class listed for an entrypoint is created, through its no-argument
        // constructor, whereas Fabric Loader runs every one listed.
        return Class.forName(entrypoints.getAsJsonArray(kind).get(0).getAsString()).getDeclaredConstructor().newInstance();
    }

    /** A GLFW key code from its name: F1-F25, a letter or digit, or the code itself. */
    private static int keyCode(String key) {
        if (key.matches("[Ff]\\d+")) return 289 + Integer.parseInt(key.substring(1));
        if (key.length() == 1) return Character.toUpperCase(key.charAt(0));
        return Integer.parseInt(key);
    }
}
