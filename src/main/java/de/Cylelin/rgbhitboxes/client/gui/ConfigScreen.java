/*
 * Settings screen that rebuilds its whole widget set from ModConfig through refreshWidgets after
 * each change, so labels and slider positions follow the statics. A tab button cycles four views:
 * general colors, combat colors, filters and flag selection, while a profile panel at profileX and
 * profileY lists saved profiles with load, copy and delete buttons. Relocate mode blocks edits and
 * lets the render method drag either panel by polling the left mouse button. Changes are saved on
 * relocate toggling, profile and flag actions, and when the screen closes.
 */
package de.Cylelin.rgbhitboxes.client.gui;

import de.Cylelin.rgbhitboxes.client.ModConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public class ConfigScreen extends class_437 {
    /**
     * 0 general colors, 1 combat colors, 2 filters, 3 flag list.
     */
    private int currentTab = 0;
    /**
     * While true, the tab, import, profile, filter, flag, mode and color controls ignore input.
     */
    private boolean relocating = false;
    /**
     * Set when a drag starts over a panel; draggingProfiles records which panel it grabbed.
     */
    private boolean isDragging = false;
    private boolean draggingProfiles = false;
    /**
     * Stays null until the first color tab is built, which updateHexText checks.
     */
    private class_342 hexInput;
    private class_342 profileNameField;

    /**
     * Array order sets the button order on the flag tab; the chosen name is stored in
     * ModConfig.selectedFlag.
     */
    private final String[] prideFlags = {"LGBTQ", "Femboy", "Non-Binary", "Pansexual", "Bisexual", "Lesbian", "Asexual"};

    public ConfigScreen() {
        super(class_2561.method_43470("Hitbox Settings"));
    }

    @Override
    protected void method_25426() {
        // A profileX of zero or less counts as unset and becomes field_22789 - 150.
        if (ModConfig.profileX <= 0) {
            ModConfig.profileX = field_22789 - 150;
            ModConfig.profileY = 60;
        }
        refreshWidgets();
    }

    private void refreshWidgets() {
        this.method_37067();

        int x = ModConfig.guiX;
        int y = ModConfig.guiY;
        int px = ModConfig.profileX;
        int py = ModConfig.profileY;
        // Rows are 24 px apart, leaving 4 px between 20 px widgets.
        int spacing = 24;
        int centerX = this.field_22789 / 2;

        // The current tab is marked in yellow with brackets; tab 3 has no entry, so nothing is
        // marked.
        String tabTitle = switch (currentTab) {
            case 0 -> "§e[ General ] §7Combat Filters ";
            case 1 -> "§7General §e[ Combat ] §7Filters";
            case 2 -> "§7General Combat §e[ Filters ]";
            default -> "§7General Combat Filters";
        };

        this.method_37063(class_4185.method_46430(class_2561.method_43470(tabTitle), b -> {
            if (!relocating) {
                // Cycles 0, 1, 2, 3 (flags), then back to 0.
                currentTab = (currentTab + 1) % 4;
                refreshWidgets();
            }
        }).method_46434(centerX - 120, 20, 240, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470(relocating ? "§aConfirm Pos" : "§6Relocate UI"), b -> {
            // Entering or leaving relocate mode ends any drag and saves the positions reached.
            relocating = !relocating;
            isDragging = false;
            ModConfig.save();
            refreshWidgets();
        }).method_46434(this.field_22789 - 110, this.field_22790 - 30, 100, 20).method_46431());

        // Reset buttons exist only while relocating, stacked 24 px apart above the relocate
        // button.
        if (relocating) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470("§cReset Main"), b -> {
                ModConfig.guiX = 20; ModConfig.guiY = 60;
                ModConfig.save(); refreshWidgets();
            }).method_46434(this.field_22789 - 110, this.field_22790 - 54, 100, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43470("§bReset Profiles"), b -> {
                // Same placement as the unset case in method_25426.
                ModConfig.profileX = this.field_22789 - 150; ModConfig.profileY = 60;
                ModConfig.save(); refreshWidgets();
            }).method_46434(this.field_22789 - 110, this.field_22790 - 78, 100, 20).method_46431());
        }

        // Sits 15 px above the profile panel; the rebuild shows an imported name as a new row.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("§bImport"), button -> {
            if (!relocating) {
                ModConfig.importFromClipboard();
                refreshWidgets();
            }
        }).method_46434(px + 60, py - 15, 45, 12).method_46431());

        profileNameField = new class_342(this.field_22793, px, py, 90, 20, class_2561.method_43470("Name"));
        profileNameField.method_47404(class_2561.method_43470("New Name..."));
        profileNameField.method_1888(!relocating);
        this.method_37063(profileNameField);

        this.method_37063(class_4185.method_46430(class_2561.method_43470("§a+"), b -> {
            // Blank names are ignored; a repeated name overwrites that profile.
            if (!relocating && !profileNameField.method_1882().isEmpty()) {
                ModConfig.saveProfile(profileNameField.method_1882());
                profileNameField.method_1852("");
                refreshWidgets();
            }
        }).method_46434(px + 94, py, 20, 20).method_46431());

        // Row i sits at py + 22 + 22i, so the third profile is at py + 66.
        List<String> profileNames = new ArrayList<>(ModConfig.profiles.keySet());
        for (int i = 0; i < profileNames.size(); i++) {
            // Each row captures its own pName, so its three buttons act on that profile.
            String pName = profileNames.get(i);
            int rowY = py + 22 + (i * 22);

            this.method_37063(class_4185.method_46430(class_2561.method_43470("§7" + pName), b -> {
                if (!relocating) {
                    ModConfig.loadProfile(pName);
                    // Rebuilding after the load makes sliders, labels and the hex field show the
                    // loaded values.
                    refreshWidgets();
                }
            }).method_46434(px, rowY, 80, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43470("§6C"), b -> {
                if (!relocating) ModConfig.copyToClipboard(pName);
            }).method_46434(px + 82, rowY, 20, 20).method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43470("§cX"), b -> {
                if (!relocating) {
                    ModConfig.profiles.remove(pName);
                    ModConfig.save();
                    refreshWidgets();
                }
            }).method_46434(px + 104, rowY, 20, 20).method_46431());
        }

        // Tab 3 falls through to the flag list.
        if (currentTab == 0 || currentTab == 1) {
            setupColorTab(x, y, spacing, currentTab == 1);
        } else if (currentTab == 2) {
            addFilterButtons(x, y, spacing);
        } else {
            setupFlagSelectionTab(x, y, spacing);
        }
    }

    private void setupFlagSelectionTab(int x, int y, int spacing) {
        for (int i = 0; i < prideFlags.length; i++) {
            final String flagName = prideFlags[i];
            // Marked only when flag mode is on and this name is the selected one.
            boolean isActive = ModConfig.mode == 3 && ModConfig.selectedFlag.equals(flagName);
            this.method_37063(class_4185.method_46430(class_2561.method_43470((isActive ? "§b• " : "§8  ") + flagName), b -> {
                if (!relocating) {
                    ModConfig.selectedFlag = flagName;
                    // Picking a flag switches to mode 3; the general tab's mode button then gives
                    // (3 + 1) % 2 = 0, back to Custom.
                    ModConfig.mode = 3;
                    ModConfig.save();
                    refreshWidgets();
                }
            }).method_46434(x, y + (i * spacing), 130, 20).method_46431());
        }
    }

    private void addFilterButtons(int x, int y, int spacing) {
        // Each filter sits 24 px below the last; clicks change the static, but it is saved only by
        // a later save such as closing the screen.
        addFilterButton("Players", ModConfig.showPlayers, b -> ModConfig.showPlayers = b, x, y);
        addFilterButton("Crystals", ModConfig.showCrystals, b -> ModConfig.showCrystals = b, x, y + spacing);
        addFilterButton("Items", ModConfig.showItems, b -> ModConfig.showItems = b, x, y + spacing * 2);
        addFilterButton("Projectiles", ModConfig.showProjectiles, b -> ModConfig.showProjectiles = b, x, y + spacing * 3);
        addFilterButton("Hostiles", ModConfig.showMobs, b -> ModConfig.showMobs = b, x, y + spacing * 4);
        addFilterButton("Passives", ModConfig.showPassives, b -> ModConfig.showPassives = b, x, y + spacing * 5);
    }

    private void setupColorTab(int x, int y, int spacing, boolean isCombat) {
        if (!isCombat) {
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Mod: " + (ModConfig.modEnabled ? "§aON" : "§cOFF")), b -> {
                if (!relocating) { ModConfig.modEnabled = !ModConfig.modEnabled; refreshWidgets(); }
            }).method_46434(x, y, 120, 20).method_46431());

            this.method_37063(class_4185.method_46430(getModeText(), b -> {
                // Cycles only between 0 and 1.
                if (!relocating) { ModConfig.mode = (ModConfig.mode + 1) % 2; refreshWidgets(); }
            }).method_46434(x, y + spacing, 120, 20).method_46431());
        } else {
            this.method_37063(class_4185.method_46430(class_2561.method_43470("Combat Highlight: " + (ModConfig.combatEnabled ? "§aON" : "§cOFF")), b -> {
                if (!relocating) { ModConfig.combatEnabled = !ModConfig.combatEnabled; refreshWidgets(); }
            }).method_46434(x, y, 150, 20).method_46431());
        }

        // Sliders start at y + 48 on the combat tab, below its one toggle, and at y + 96 on the
        // general tab, below its two buttons.
        int sY = y + (isCombat ? spacing * 2 : spacing * 4);
        // A channel of 128 starts the slider at 128 / 255, about 0.502.
        this.method_37063(new MiniSlider(x, sY, "R", (isCombat ? ModConfig.combatR : ModConfig.r) / 255.0F, v -> {
            // Writes the tab's channel, repacks both colors and rewrites the hex field to match.
            if (!relocating) { if (isCombat) ModConfig.combatR = v; else ModConfig.r = v; syncConfigColors(); updateHexText(); }
        }));
        this.method_37063(new MiniSlider(x, sY + spacing, "G", (isCombat ? ModConfig.combatG : ModConfig.g) / 255.0F, v -> {
            if (!relocating) { if (isCombat) ModConfig.combatG = v; else ModConfig.g = v; syncConfigColors(); updateHexText(); }
        }));
        this.method_37063(new MiniSlider(x, sY + spacing * 2, "B", (isCombat ? ModConfig.combatB : ModConfig.b) / 255.0F, v -> {
            if (!relocating) { if (isCombat) ModConfig.combatB = v; else ModConfig.b = v; syncConfigColors(); updateHexText(); }
        }));

        hexInput = new class_342(this.field_22793, x, sY + spacing * 3, 120, 20, class_2561.method_43470("Hex"));
        // Seven characters: '#' plus six hex digits.
        hexInput.method_1880(7);
        hexInput.method_1888(!relocating);
        updateHexText();

        hexInput.method_1863(input -> {
            if (!relocating) handleHexInput(input, isCombat);
        });
        this.method_37063(hexInput);
    }

    private void handleHexInput(String input, boolean isCombat) {
        // Keep a single leading '#' in the field
        if (!input.startsWith("#")) {
            // Example: "ab#12" becomes "#ab12"; nothing is parsed on this call.
            hexInput.method_1852("#" + input.replace("#", ""));
            return;
        }
        try {
            String clean = input.substring(1);
            // Shorter input waits for more digits, and non-hex text throws and is ignored.
            // Example: "#FF8000" sets 255, 128, 0.
            if (clean.length() == 6) {
                int color = Integer.parseInt(clean, 16);
                if (isCombat) {
                    ModConfig.combatR = (color >> 16) & 0xFF;
                    ModConfig.combatG = (color >> 8) & 0xFF;
                    ModConfig.combatB = color & 0xFF;
                } else {
                    ModConfig.r = (color >> 16) & 0xFF;
                    ModConfig.g = (color >> 8) & 0xFF;
                    ModConfig.b = color & 0xFF;
                }
                // The field is not rewritten here, so the user's text, including lowercase, stays
                // as typed.
                syncConfigColors();
            }
        } catch (Exception ignored) {}
    }

    private void syncConfigColors() {
        // Same packing as ModConfig.updateColors; both colors are repacked whichever tab is shown.
        ModConfig.customColor = 0xFF000000 | (ModConfig.r << 16) | (ModConfig.g << 8) | ModConfig.b;
        ModConfig.combatColor = 0xFF000000 | (ModConfig.combatR << 16) | (ModConfig.combatG << 8) | ModConfig.combatB;
    }

    private void updateHexText() {
        if (hexInput == null) return;
        // Tab 1 shows the combat color, any other tab the custom one; the mask drops alpha, so
        // 0xFF00FF00 becomes "#00FF00".
        int color = (currentTab == 1) ? ModConfig.combatColor : ModConfig.customColor;
        hexInput.method_1852(String.format("#%06X", (0xFFFFFF & color)));
    }

    private void addFilterButton(String label, boolean state, Consumer<Boolean> action, int x, int y) {
        this.method_37063(class_4185.method_46430(class_2561.method_43470(label + ": " + (state ? "§aVISIBLE" : "§cHIDDEN")), b -> {
            // state is fixed when the button is built, so a click stores its negation and the
            // rebuild makes a button with the new state.
            if (!relocating) { action.accept(!state); refreshWidgets(); }
        }).method_46434(x, y, 130, 20).method_46431());
    }

    private class_2561 getModeText() {
        return switch (ModConfig.mode) {
            case 1 -> class_2561.method_43470("Mode: §6Rainbow");
            case 2 -> class_2561.method_43470("Mode: §bTrans");
            case 3 -> class_2561.method_43470("Mode: §dFlag (" + ModConfig.selectedFlag + ")");
            default -> class_2561.method_43470("Mode: Custom");
        };
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Translucent black (alpha 0x90) behind the whole screen, drawn before the widgets.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x90000000);

        // While relocating, the window under the cursor follows the mouse as long as the left button is held
        if (relocating && this.field_22787 != null) {
            long windowHandle = this.field_22787.method_22683().method_4490();
            // The button state is read from GLFW each frame rather than from mouse callbacks.
            boolean leftHeld = GLFW.glfwGetMouseButton(windowHandle, GLFW.GLFW_MOUSE_BUTTON_1) == GLFW.GLFW_PRESS;

            if (leftHeld) {
                if (!isDragging) {
                    // Hit areas are 130 by 200 px for the settings panel and 130 by 150 px for
                    // profiles, with exclusive edges.
                    boolean overMain = (mouseX > ModConfig.guiX && mouseX < ModConfig.guiX + 130 && mouseY > ModConfig.guiY && mouseY < ModConfig.guiY + 200);
                    boolean overProfiles = (mouseX > ModConfig.profileX && mouseX < ModConfig.profileX + 130 && mouseY > ModConfig.profileY && mouseY < ModConfig.profileY + 150);
                    if (overMain || overProfiles) { isDragging = true; draggingProfiles = overProfiles; }
                }
                if (isDragging) {
                    // The window grabbed when the drag began moves; where both hit areas overlap,
                    // the profile panel is taken. The cursor ends 60 px right of and 10 px below
                    // its corner.
                    if (draggingProfiles) {
                        ModConfig.profileX = mouseX - 60; ModConfig.profileY = mouseY - 10;
                    } else {
                        ModConfig.guiX = mouseX - 60; ModConfig.guiY = mouseY - 10;
                    }
                    // Rebuilding on each dragged frame moves the widgets with the panel.
                    refreshWidgets();
                }
            } else isDragging = false;
        }

        // Repacked every frame so the preview matches the channels even after a profile load.
        syncConfigColors();
        context.method_25303(this.field_22793, "§6Profiles", ModConfig.profileX, ModConfig.profileY - 12, 0xFFFFFF);

        if (currentTab < 2) {
            // These offsets put the preview 4 px under the hex field: general y + 168 + 20 + 4 =
            // 192, combat y + 120 + 20 + 4 = 144.
            int previewY = ModConfig.guiY + (currentTab == 0 ? 192 : 144);
            context.method_25294(ModConfig.guiX, previewY, ModConfig.guiX + 120, previewY + 12, 0xFFFFFFFF);
            // The white fill shows as a 1 px border around the tab's color.
            context.method_25294(ModConfig.guiX + 1, previewY + 1, ModConfig.guiX + 119, previewY + 11,
                    (currentTab == 0 ? ModConfig.customColor : ModConfig.combatColor));
        }

        if (relocating) {
            context.method_25300(this.field_22793, "§b[ Relocating ] §7Click a window to drag it.", this.field_22789 / 2, 45, 0xFFFFFF);
        }

        // Widgets draw last, on top of the backdrop and preview.
        super.method_25394(context, mouseX, mouseY, deltaTicks);
    }

    @Override
    public void method_25432() {
        // Closing saves every setting, including changes no button saved.
        ModConfig.save();
    }

    /**
     * Maps its 0 to 1 value to 0 to 255 by truncation, so 0.5 gives 127; reads relocating from the
     * enclosing screen.
     */
    private class MiniSlider extends class_357 {
        private final Consumer<Integer> updater;
        private final String prefix;

        public MiniSlider(int x, int y, String prefix, double value, Consumer<Integer> updater) {
            super(x, y, 120, 20, class_2561.method_43470(prefix), value);
            this.prefix = prefix;
            this.updater = updater;
            // Sets the numeric label at once, before any drag.
            this.method_25346();
        }

        @Override
        protected void method_25346() {
            this.method_25355(class_2561.method_43470(prefix + ": " + (int)(this.field_22753 * 255.0)));
        }

        @Override
        protected void method_25344() {
            if (!ConfigScreen.this.relocating) updater.accept((int)(this.field_22753 * 255.0));
        }
    }
}
