package de.Cylelin.rgbhitboxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Cylelin.rgbhitboxes.client.ModConfig;

import java.util.List;

import org.junit.jupiter.api.Test;

class ScreenTest {
    @Test
    void tabButtonReachesTheFlagTabWhereAFlagIsChosen() {
        Game.run("close", "key R");
        for (int i = 0; i < 3; i++) Game.click("General");
        String flags = Game.run("screen 0 0");
        for (String flag : List.of("LGBTQ", "Femboy", "Non-Binary", "Pansexual", "Bisexual", "Lesbian", "Asexual")) {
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
        assertEquals(3 * 4 + 2 * 4, bands.lines().count());
        assertEquals(3, bands.lines().map(line -> line.substring(line.length() - 9)).distinct().count());
        assertTrue(bands.contains("line -0.30 1.20 -0.30 to -0.30 1.80 -0.30 #FFD60270"));
    }
}
