/*
 * Returns an opaque, fully saturated ARGB color whose hue sweeps the rainbow once every four
 * seconds of wall-clock time.
 */
package de.Cylelin.rgbhitboxes.client;

import java.awt.Color;

public class ColorHelper {
    public static int getRainbowRGB() {
        float hue = (System.currentTimeMillis() % 4000L) / 4000f;
        return Color.HSBtoRGB(hue, 1.0f, 1.0f);
    }
}
