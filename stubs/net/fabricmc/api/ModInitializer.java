package net.fabricmc.api;

/** Stand-in for the mod loader's common entrypoint (not the real loader). */
public interface ModInitializer {
    void onInitialize();
}
