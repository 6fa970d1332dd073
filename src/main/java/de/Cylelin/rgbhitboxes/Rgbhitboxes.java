/*
 * Common-side entry point; its initializer body is empty, so mod load runs nothing here.
 */
package de.Cylelin.rgbhitboxes;

import net.fabricmc.api.ModInitializer;

public class Rgbhitboxes implements ModInitializer {
    @Override
    public void onInitialize() {

    }
}
