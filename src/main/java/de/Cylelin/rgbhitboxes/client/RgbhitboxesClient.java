/*
 * Loads the saved config, then registers two key bindings under one category: R opens ConfigScreen
 * and O flips ModConfig.modEnabled. Both are polled at the end of every client tick, and the
 * toggle shows an ON or OFF message when client.field_1724 is set.
 */
package de.Cylelin.rgbhitboxes.client;

import de.Cylelin.rgbhitboxes.client.gui.ConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public class RgbhitboxesClient implements ClientModInitializer {

    private static class_304 configKey;
    private static class_304 toggleKey;

    @Override
    public void onInitializeClient() {
        // Loaded first so the settings exist before any key can open the screen.
        ModConfig.load();

        class_2960 identifier = class_2960.method_60654("rgbhitboxes");
        class_304.class_11900 category = class_304.class_11900.method_74698(identifier);

        configKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "Open Hitbox Gui",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                category
        ));

        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.rgbhitboxes.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_O,
                category
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (configKey.method_1436()) client.method_1507(new ConfigScreen());

            if (toggleKey.method_1436()) {
                // The toggle is not saved here; it reaches the file only with a later save, such
                // as closing ConfigScreen.
                ModConfig.modEnabled = !ModConfig.modEnabled;
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(class_2561.method_43470("RGB Hitboxes: " + (ModConfig.modEnabled ? "§aON" : "§cOFF")), true);
                }
            }
        });
    }
}
