/*
 * Checks ModConfig against the JSON file at Game.CONFIG: load takes only the keys the file has,
 * keeps every other field and rebuilds the packed ARGB colours from their channels, so an empty
 * file changes nothing; closing the settings screen opened with R writes its edits back.
 */
package de.Cylelin.rgbhitboxes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.Cylelin.rgbhitboxes.client.ModConfig;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ConfigFileTest {
    @Test
    void loadKeepsWhatTheFileLeavesOutAndRebuildsPackedColours() throws Exception {
        Game.run("close");
        int g = ModConfig.g, b = ModConfig.b, combatR = ModConfig.combatR, combatG = ModConfig.combatG;
        boolean players = ModConfig.showPlayers;
        Files.writeString(Game.CONFIG, "{\"r\": 10, \"combatB\": 7, \"showItems\": true}");
        ModConfig.load();
        assertEquals(List.of(g, b, players, true), List.of(ModConfig.g, ModConfig.b, ModConfig.showPlayers, ModConfig.showItems));
        // Red 10 is 0x0A in bits 16 to 23 under the 0xFF alpha; green and blue keep their earlier
        // values.
        int custom = 0xFF0A0000 | g << 8 | b;
        assertEquals(custom, ModConfig.customColor);
        assertEquals(0xFF000007 | combatR << 16 | combatG << 8, ModConfig.combatColor);
        // The empty file must leave r at 10 and the packed colour as the first load made them.
        Files.writeString(Game.CONFIG, "");
        ModConfig.load();
        assertEquals(10, ModConfig.r);
        assertEquals(custom, ModConfig.customColor);
    }

    @Test
    void closingTheScreenSavesItsEdits() {
        Game.run("close", "key R");
        boolean enabled = ModConfig.modEnabled;
        Game.click("Mod:");
        Game.click("Mode:");
        Game.click("field \"Hex\"");
        Game.run("type 102030", "close");
        JsonObject saved = JsonParser.parseString(Game.config()).getAsJsonObject();
        assertEquals(!enabled, saved.get("modEnabled").getAsBoolean());
        assertEquals(ModConfig.mode, saved.get("mode").getAsInt());
        assertEquals(List.of(0x10, 0x20, 0x30), List.of(saved.get("r").getAsInt(), saved.get("g").getAsInt(), saved.get("b").getAsInt()));
    }
}
