package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

/** Stand-in for the loader API's key binding registry (not the real API). */
public final class KeyBindingHelper {
    /** Makes the binding known to the game's key handling. */
    public static class_304 registerKeyBinding(class_304 binding) {
        class_304.ALL.add(binding);
        return binding;
    }
}
