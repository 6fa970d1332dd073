/*
 * Drives the profile panel through clicks and the clipboard. Import takes name:value text, a row's
 * button loads its value into ModConfig and saves the file, and + stores the current settings
 * under the typed name. Each row's copy and delete buttons put name:value on the clipboard or
 * remove the profile. A value holds mode, combat, r, g, b, combat r, g, b, the six filters and the
 * flag, split by |.
 */
package de.Cylelin.rgbhitboxes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Cylelin.rgbhitboxes.client.ModConfig;

import java.util.Set;

import net.minecraft.class_339;

import org.junit.jupiter.api.Test;

class ProfilesTest {
    @Test
    void profilesAreImportedLoadedSavedCopiedAndDeleted() {
        Game.run("close", "key R");
        // Text with no colon, or with a name but no |, is not imported.
        for (String ignored : new String[]{"no separators", "name:no pipe"}) {
            Game.run("clipboard " + ignored);
            Game.click("Import");
        }
        assertTrue(ModConfig.profiles.isEmpty());
        Game.run("clipboard all:1|true|1|2|3|4|5|6|false|true|false|true|false|true|Lesbian");
        Game.click("Import");
        // This has fourteen fields and no flag, so loading it keeps the flag already set.
        Game.run("clipboard old:0|false|9|9|9|9|9|9|true|true|true|true|true|true");
        Game.click("Import");
        // Stored as text even though r cannot be read; loading it below changes nothing and writes
        // no file.
        Game.run("clipboard bad:0|true|x:y|0|0|0|0|0|true|true|true|true|true|true|LGBTQ");
        Game.click("Import");
        assertEquals("0|true|x:y|0|0|0|0|0|true|true|true|true|true|true|LGBTQ", ModConfig.profiles.get("bad"));
        assertTrue(Game.config().contains("\"bad\": \"0|true|x:y"));

        Game.click("button \"all\"");
        assertArrayEquals(new Object[]{1, true, 1, 2, 3, 4, 5, 6, false, true, false, true, false, true, "Lesbian", 0xFF010203, 0xFF040506},
                new Object[]{ModConfig.mode, ModConfig.combatEnabled, ModConfig.r, ModConfig.g, ModConfig.b,
                        ModConfig.combatR, ModConfig.combatG, ModConfig.combatB, ModConfig.showPlayers, ModConfig.showCrystals,
                        ModConfig.showItems, ModConfig.showProjectiles, ModConfig.showMobs, ModConfig.showPassives,
                        ModConfig.selectedFlag, ModConfig.customColor, ModConfig.combatColor});
        assertTrue(Game.config().contains("\"selectedFlag\": \"Lesbian\""));
        Game.click("button \"old\"");
        assertEquals(9, ModConfig.r);
        assertEquals("Lesbian", ModConfig.selectedFlag);
        String saved = Game.config();
        Game.click("button \"bad\"");
        assertEquals(9, ModConfig.r);
        assertEquals(saved, Game.config());

        // With the name field still empty, + adds nothing.
        Game.click("button \"+\"");
        assertEquals(3, ModConfig.profiles.size());
        Game.click("field \"Name\"");
        Game.run("type mine");
        Game.click("button \"+\"");
        assertEquals("0|false|9|9|9|9|9|9|true|true|true|true|true|true|Lesbian", ModConfig.profiles.get("mine"));
        // Saving empties the name field; saving again under mine replaces the stored value.
        Game.widget("field \"Name\" 160 60 90 20 text \"\"");
        ModConfig.r = 7;
        Game.click("field \"Name\"");
        Game.run("type mine");
        Game.click("button \"+\"");
        assertTrue(Game.config().contains("\"mine\": \"0|false|7|"));

        class_339 row = Game.widget("button \"mine\"");
        // x+83 and x+105 on the row hit its copy and delete buttons.
        assertEquals("mine:" + ModConfig.profiles.get("mine") + "\n", Game.run("click " + (row.x + 83) + " " + row.y, "clipboard"));
        Game.run("click " + (row.x + 105) + " " + row.y);
        assertEquals(Set.of("all", "old", "bad"), ModConfig.profiles.keySet());
        assertFalse(Game.config().contains("mine"));
    }
}
