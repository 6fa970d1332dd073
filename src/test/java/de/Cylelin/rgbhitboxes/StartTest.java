/*
 * In a fresh game with no config file, checks that the client entrypoint writes the default config
 * and registers R, then O. It also checks that R opens the settings screen and that O flips the
 * mod, announcing it on the action bar only while there is a player.
 */
package de.Cylelin.rgbhitboxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.Cylelin.rgbhitboxes.client.ModConfig;
import host.Launcher;

import java.util.List;

import net.minecraft.class_304;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class StartTest {
    @Test
    void clientEntrypointWritesDefaultsAndRegistersBothKeys() {
        JsonObject config = JsonParser.parseString(Game.config()).getAsJsonObject();
        assertTrue(config.get("modEnabled").getAsBoolean());
        assertEquals(0, config.get("mode").getAsInt());
        assertEquals(255, config.get("g").getAsInt());
        assertEquals(0, config.get("combatG").getAsInt());
        assertTrue(config.get("showCrystals").getAsBoolean());
        assertFalse(config.get("showItems").getAsBoolean());
        assertEquals(20, config.get("guiX").getAsInt());
        assertEquals(0, config.getAsJsonObject("profiles").size());
        assertEquals(List.of(GLFW.GLFW_KEY_R, GLFW.GLFW_KEY_O), class_304.ALL.stream().map(binding -> binding.key).toList());
    }

    @Test
    void settingsKeyOpensScreenAndToggleKeyFlipsTheModWithOrWithoutPlayer() {
        assertTrue(Game.run("key R", "screen 0 0").contains("button \"Mod: ON\""));
        // A player at x 1, z 2 gets a box 0.6 wide and 1.8 high, in the default white at width
        // 2.0.
        assertEquals("box 0.70 0.00 1.70 to 1.30 1.80 2.30 #FFFFFFFF 2.0\n", Game.run("close", "entity player 1 0 2", "render"));
        // With the mod switched off, the plain drawing is left: white at width 1.0.
        assertEquals("[action bar] RGB Hitboxes: §cOFF\nbox 0.70 0.00 1.70 to 1.30 1.80 2.30 #FFFFFFFF 1.0\n", Game.run("key O", "render"));
        assertEquals("[action bar] RGB Hitboxes: §aON\n", Game.run("key O"));
        // With no player, O still flips the mod but prints nothing.
        Launcher.client.field_1724 = null;
        assertEquals("", Game.run("key O"));
        assertFalse(ModConfig.modEnabled);
    }
}
