/*
 * Clicks through the tabs of the settings screen opened with R and checks the ModConfig fields
 * each one sets. The tab button steps from General to Combat, the filters and Flag, so one, two or
 * three clicks on it reach the later tabs. Choosing a flag also sets mode 3 and saves the file.
 */
package de.Cylelin.rgbhitboxes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Cylelin.rgbhitboxes.client.ModConfig;

import java.util.List;

import net.minecraft.class_339;

import org.junit.jupiter.api.Test;

class ScreenTest {
    @Test
    void generalTabSetsModModeAndCustomColour() {
        // These are set before opening, so the labels start at Mod: ON and Mode: Flag.
        ModConfig.modEnabled = true;
        ModConfig.mode = 3;
        Game.run("close", "key R");
        Game.click("Mod: ON");
        assertFalse(ModConfig.modEnabled);
        Game.click("Mod: OFF");
        assertTrue(ModConfig.modEnabled);
        // The mode label names the current mode: from Flag a click gives Custom, the next gives
        // mode 1 shown as Rainbow, and the next gives Custom again.
        Game.click("Mode: Flag");
        Game.click("Mode: Custom");
        assertEquals(1, ModConfig.mode);
        Game.click("Mode: Rainbow");
        Game.widget("Mode: Custom");

        Game.click("field \"Hex\"");
        Game.run("type ff8000");
        Game.widget("text \"#ff8000\"");
        assertArrayEquals(new int[]{255, 128, 0}, new int[]{ModConfig.r, ModConfig.g, ModConfig.b});
        // Five digits and a non-hex character are both refused, so the colour stays 0xFFFF8000.
        Game.run("type 12345", "type #12345z");
        assertEquals(0xFFFF8000, ModConfig.customColor);
        class_339 red = Game.widget("slider \"R:");
        // The click 56 pixels past x+4 must give 127, half of 255 rounded down, which the hex text
        // shows as 7F.
        Game.run("click " + (red.x + 4 + 56) + " " + red.y);
        assertEquals(127, ModConfig.r);
        Game.widget("slider \"R: 127\"");
        Game.widget("text \"#7F8000\"");
        // The preview swatch fills 21,253 to 139,263 in the opaque new colour.
        assertTrue(Game.run("screen 0 0").contains("fill 21 253 139 263 #FF7F8000"));
    }

    @Test
    void combatTabEditsOnlyTheCombatColour() {
        Game.run("close", "key R");
        Game.click("General");
        boolean highlight = ModConfig.combatEnabled;
        Game.click("Combat Highlight");
        assertEquals(!highlight, ModConfig.combatEnabled);
        int custom = ModConfig.customColor;
        Game.click("field \"Hex\"");
        Game.run("type 00ff00");
        assertEquals(0xFF00FF00, ModConfig.combatColor);
        class_339 blue = Game.widget("slider \"B:");
        // The slider's last pixel gives its top value, 255.
        Game.run("click " + (blue.x + blue.width - 1) + " " + blue.y);
        assertEquals(255, ModConfig.combatB);
        Game.widget("text \"#00FFFF\"");
        // The Combat swatch sits higher, at y 205 to 215, and the custom colour must stay as it
        // was.
        assertTrue(Game.run("screen 0 0").contains("fill 21 205 139 215 #FF00FFFF"));
        assertEquals(custom, ModConfig.customColor);
    }

    @Test
    void eachFilterButtonFlipsItsOwnKind() {
        Game.run("close", "key R");
        Game.click("General");
        Game.click("General");
        String[] labels = {"Players", "Crystals", "Items", "Projectiles", "Hostiles", "Passives"};
        // Twice round, so every kind is flipped back.
        for (int i = 0; i < 2 * labels.length; i++) {
            boolean[] expected = filters();
            // i % 6 picks the same place in labels and in filters(), whose orders match.
            expected[i % 6] = !expected[i % 6];
            Game.click(labels[i % 6] + ":");
            assertArrayEquals(expected, filters(), labels[i % 6]);
        }
    }

    private static boolean[] filters() {
        return new boolean[]{ModConfig.showPlayers, ModConfig.showCrystals, ModConfig.showItems,
                ModConfig.showProjectiles, ModConfig.showMobs, ModConfig.showPassives};
    }

    @Test
    void tabButtonReachesTheFlagTabWhereAFlagIsChosen() {
        Game.run("close", "key R");
        for (int i = 0; i < 3; i++) Game.click("General");
        String flags = Game.run("screen 0 0");
        for (String flag : List.of("LGBTQ", "Femboy", "Non-Binary", "Pansexual", "Bisexual", "Lesbian", "Asexual")) {
            // Flags not chosen are labelled with two leading spaces, and the chosen one with a
            // bullet.
            assertTrue(flags.contains("button \"  " + flag + "\" 20 "), flag);
        }
        Game.click("Bisexual");
        Game.widget("button \"• Bisexual\"");
        assertEquals(3, ModConfig.mode);
        assertEquals("Bisexual", ModConfig.selectedFlag);
        assertTrue(Game.config().contains("\"selectedFlag\": \"Bisexual\""));
        Game.click("General");
        Game.widget("[ General ]");
        Game.widget("Mode: Flag (Bisexual)");
        String bands = Game.run("close", "entity player 0 0 0", "render");
        // Bisexual has three bands, so 3 × 4 corner edges plus 8 closing edges. The last 9
        // characters of a line are its colour, and the top band, from y 1.20 to 1.80, is
        // #FFD60270.
        assertEquals(3 * 4 + 2 * 4, bands.lines().count());
        assertEquals(3, bands.lines().map(line -> line.substring(line.length() - 9)).distinct().count());
        assertTrue(bands.contains("line -0.30 1.20 -0.30 to -0.30 1.80 -0.30 #FFD60270"));
    }
}
