package net.fabricmc.api;

/** Stand-in for the mod loader's client entrypoint (not the real loader). */
public interface ClientModInitializer {
    void onInitializeClient();
}
