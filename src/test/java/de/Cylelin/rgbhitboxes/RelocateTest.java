/*
 * Checks relocation mode of the settings screen. While it is on, clicks on buttons, tabs, fields
 * and sliders and typed text change nothing, and panels move only by dragging with the real left
 * button held. Confirm Pos writes guiX, guiY, profileX and profileY. The reset buttons put them
 * back to 20, 60 and 704, 60, and the widgets follow.
 */
package de.Cylelin.rgbhitboxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Cylelin.rgbhitboxes.client.ModConfig;
import host.Launcher;

import java.awt.Robot;
import java.awt.event.InputEvent;

import net.minecraft.class_339;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class RelocateTest {
    @Test
    void whileRelocatingOnlyPanelsMoveAndTheirPlacesAreSaved() throws Exception {
        // The clipboard holds a valid profile, so Import, clicked during relocation, can show that
        // it is ignored.
        Game.run("close", "clipboard new:0|false|1|2|3|4|5|6|true|true|true|true|true|true", "key R", "click 22 86");
        Game.click("Relocate UI");
        assertTrue(Game.run("screen 0 0").contains("centred text \"[ Relocating ] Click a window to drag it.\" 427 45"));
        Game.click("Mod: ON");
        Game.click("Mode: Rainbow");
        Game.click("General");
        Game.click("Import");
        Game.click("field \"Name\"");
        Game.run("type abc");
        Game.click("field \"Hex\"");
        Game.run("type 000000");
        class_339 red = Game.widget("slider \"R:");
        Game.run("click " + (red.x + 4) + " " + red.y);
        Game.widget("[ General ]");
        Game.widget("Mod: ON");
        Game.widget("field \"Name\" 160 60 90 20 text \"\"");
        Game.widget("field \"Hex\" 20 228 120 20 text \"#FFFFFF\"");
        Game.widget("slider \"R: 0\"");
        assertEquals(1, ModConfig.mode);
        assertEquals(255, ModConfig.r);
        assertTrue(ModConfig.profiles.isEmpty());

        drag(100, 100, 120, 200);
        drag(200, 100, 300, 150);
        Game.click("Confirm Pos");
        String saved = Game.config();
        // The file is pretty-printed with two-space indents, so the four keys appear in this order
        // and layout.
        assertTrue(saved.contains("\"guiX\": 60,\n  \"guiY\": 190,\n  \"profileX\": 240,\n  \"profileY\": 140"), saved);

        Game.click("Relocate UI");
        Game.click("Reset Main");
        Game.click("Reset Profiles");
        assertTrue(Game.config().contains("\"guiX\": 20,\n  \"guiY\": 60,\n  \"profileX\": 704,\n  \"profileY\": 60"));
        Game.widget("field \"Hex\" 20 228 ");
        Game.widget("field \"Name\" 704 60 ");
    }

    /** Holds the left button down on the window for real while the screen is drawn with the mouse at two places. */
    private static void drag(int fromX, int fromY, int toX, int toY) throws Exception {
        int[] windowX = new int[1], windowY = new int[1];
        // Robot moves the desktop pointer, so the window's position turns window coordinates into
        // desktop ones.
        GLFW.glfwGetWindowPos(Launcher.client.method_22683().method_4490(), windowX, windowY);
        Robot robot = new Robot();
        robot.mouseMove(windowX[0] + fromX, windowY[0] + fromY);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        // The pauses let the press and the release reach the display before draw polls GLFW
        // events.
        robot.delay(300);
        Game.run("screen " + fromX + " " + fromY, "screen " + toX + " " + toY);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        robot.delay(300);
        Game.run("screen " + toX + " " + toY);
    }
}
