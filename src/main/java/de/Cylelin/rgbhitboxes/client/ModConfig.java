/*
 * Keeps the client settings in public static fields that other code reads and writes directly, and
 * persists them as pretty-printed JSON. save serializes a fresh ConfigData, whose field
 * initializers copy the statics at that moment; load parses the file back and copies its fields
 * onto the statics. Named profiles are '|'-joined strings in the profiles map, stored in the same
 * file, so each profile change ends in save. After changing any color channel, updateColors must
 * run to refresh the packed colors.
 */
package de.Cylelin.rgbhitboxes.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

public class ModConfig {
    /**
     * Resolved once when the class loads, inside the loader's config directory.
     */
    private static final File CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("rgbhitboxes.json").toFile();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Top-left corners of the settings panel and the profile panel; ConfigScreen treats a profileX
     * of zero or less as unset.
     */
    public static int guiX = 20, guiY = 60;
    public static int profileX = 160, profileY = 60;
    public static boolean modEnabled = true;

    /**
     * ConfigScreen labels 0 Custom, 1 Rainbow, 2 Trans and 3 Flag.
     */
    public static int mode = 0;
    public static String selectedFlag = "LGBTQ";
    public static int r = 255, g = 255, b = 255;
    /**
     * Packed ARGB form of r, g, b with full alpha; recomputed by updateColors or ConfigScreen, not
     * when the channels are set directly.
     */
    public static int customColor = 0xFFFFFFFF;

    public static boolean combatEnabled = false;
    public static int combatR = 255, combatG = 0, combatB = 0;
    public static int combatColor = 0xFFFF0000;

    public static boolean showPlayers = true;
    public static boolean showMobs = true;
    public static boolean showCrystals = true;
    public static boolean showPassives = false;
    public static boolean showItems = false;
    public static boolean showProjectiles = false;

    /**
     * Maps a profile name to its '|'-joined data; as a HashMap its iteration order, and so the
     * order of ConfigScreen's rows, is unspecified.
     */
    public static Map<String, String> profiles = new HashMap<>();

    public static void updateColors() {
        // Channels are expected in 0 to 255; larger values would overlap the neighbouring channel.
        // Example: 255, 128, 0 gives 0xFFFF8000.
        customColor = 0xFF000000 | (r << 16) | (g << 8) | b;
        combatColor = 0xFF000000 | (combatR << 16) | (combatG << 8) | combatB;
    }

    public static void load() {
        // A missing file is created from the current defaults and nothing is read.
        if (!CONFIG_FILE.exists()) { save(); return; }
        try (FileReader reader = new FileReader(CONFIG_FILE)) {
            ConfigData data = GSON.fromJson(reader, ConfigData.class);
            // Gson returns null for an empty file, which leaves every setting unchanged.
            if (data != null) {
                guiX = data.guiX; guiY = data.guiY;
                profileX = data.profileX; profileY = data.profileY;
                modEnabled = data.modEnabled;
                mode = data.mode; selectedFlag = (data.selectedFlag != null) ? data.selectedFlag : "LGBTQ";
                r = data.r; g = data.g; b = data.b;
                combatEnabled = data.combatEnabled; combatR = data.combatR; combatG = data.combatG; combatB = data.combatB;
                showPlayers = data.showPlayers; showMobs = data.showMobs; showCrystals = data.showCrystals;
                showPassives = data.showPassives; showItems = data.showItems; showProjectiles = data.showProjectiles;
                // A file without profiles keeps the existing map instead of nulling it.
                if (data.profiles != null) profiles = data.profiles;
                updateColors();
            }
        } catch (IOException e) { e.printStackTrace(); }
    }

    public static void save() {
        try (Writer writer = new FileWriter(CONFIG_FILE)) {
            // Constructing ConfigData here captures the statics as they are right now; the writer
            // replaces the whole file.
            GSON.toJson(new ConfigData(), writer);
        } catch (IOException e) { e.printStackTrace(); }
    }

    // Snapshot of the current static settings, used as the JSON shape of the config file
    private static class ConfigData {
        /**
         * Field names become the JSON keys, so renaming one stops older files from supplying that
         * value.
         */
        int guiX = ModConfig.guiX, guiY = ModConfig.guiY, profileX = ModConfig.profileX, profileY = ModConfig.profileY;
        boolean modEnabled = ModConfig.modEnabled;
        int mode = ModConfig.mode; String selectedFlag = ModConfig.selectedFlag; int r = ModConfig.r, g = ModConfig.g, b = ModConfig.b;
        boolean combatEnabled = ModConfig.combatEnabled; int combatR = ModConfig.combatR, combatG = ModConfig.combatG, combatB = ModConfig.combatB;
        boolean showPlayers = ModConfig.showPlayers, showMobs = ModConfig.showMobs, showCrystals = ModConfig.showCrystals;
        boolean showPassives = ModConfig.showPassives, showItems = ModConfig.showItems, showProjectiles = ModConfig.showProjectiles;
        Map<String, String> profiles = ModConfig.profiles;
    }

    // Profiles are stored as '|'-separated values in the order read back by loadProfile
    public static void saveProfile(String name) {
        // Filter order differs from the declaration order: players, crystals, items, projectiles,
        // mobs, passives. The defaults give
        // 0|false|255|255|255|255|0|0|true|true|false|false|true|false|LGBTQ.
        String data = String.format("%d|%b|%d|%d|%d|%d|%d|%d|%b|%b|%b|%b|%b|%b|%s",
                mode, combatEnabled, r, g, b, combatR, combatG, combatB,
                showPlayers, showCrystals, showItems, showProjectiles,
                showMobs, showPassives, selectedFlag);
        // An existing profile with the same name is overwritten.
        profiles.put(name, data);
        save();
    }

    public static void loadProfile(String name) {
        String data = profiles.get(name);
        // Unknown names and strings without '|' are ignored.
        if (data != null && data.contains("|")) {
            String[] p = data.split("\\|");
            // A bad number or too few fields throws and is caught before any field is assigned,
            // so nothing changes and nothing is saved.
            try {
                if (p.length < 14) throw new IllegalArgumentException("Profile " + name + " has " + p.length + " fields");
                for (int i : new int[]{0, 2, 3, 4, 5, 6, 7}) Integer.parseInt(p[i]);
                mode = Integer.parseInt(p[0]); combatEnabled = Boolean.parseBoolean(p[1]);
                r = Integer.parseInt(p[2]); g = Integer.parseInt(p[3]); b = Integer.parseInt(p[4]);
                combatR = Integer.parseInt(p[5]); combatG = Integer.parseInt(p[6]); combatB = Integer.parseInt(p[7]);
                // Boolean.parseBoolean does not throw: anything but "true" in any letter case
                // becomes false.
                showPlayers = Boolean.parseBoolean(p[8]); showCrystals = Boolean.parseBoolean(p[9]);
                showItems = Boolean.parseBoolean(p[10]); showProjectiles = Boolean.parseBoolean(p[11]);
                showMobs = Boolean.parseBoolean(p[12]); showPassives = Boolean.parseBoolean(p[13]);
                // The flag is optional, so a 14-field string keeps the current flag; fields past
                // index 14 are ignored.
                if (p.length > 14) selectedFlag = p[14];
                updateColors(); save();
            } catch (Exception e) { e.printStackTrace(); }
        }
    }

    public static void copyToClipboard(String profileName) {
        String data = profiles.get(profileName);
        if (data != null) {
            // Produces name:data, the form importFromClipboard reads back.
            class_310.method_1551().field_1774.method_1455(profileName + ":" + data);
        }
    }

    // Expects clipboard text in the form "name:profileData"
    public static void importFromClipboard() {
        String clipboard = class_310.method_1551().field_1774.method_1460();
        if (clipboard != null && clipboard.contains(":")) {
            // A limit of 2 splits at the first colon only: "pvp:0|true|..." gives the name "pvp",
            // and ":0|..." gives an empty name.
            String[] parts = clipboard.split(":", 2);
            String name = parts[0];
            String data = parts[1];
            // Only the presence of '|' is checked here; loadProfile rejects bad data later without
            // changing settings.
            if (data.contains("|")) {
                profiles.put(name, data);
                save();
            }
        }
    }
}
