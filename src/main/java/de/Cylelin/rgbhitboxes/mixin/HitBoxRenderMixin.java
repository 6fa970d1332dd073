/*
 * Replaces the hook at the head of method_75432 with custom hitbox outlines whenever
 * ModConfig.modEnabled is set, cancelling the original call. onDrawHitbox filters entities by type
 * toggles, shifts the box to the interpolated position, then picks one of three styles: a fixed
 * combat colour, a striped flag from getFlagColors drawn by renderFlag, or a single rainbow or
 * custom colour.
 */
package de.Cylelin.rgbhitboxes.mixin;

import de.Cylelin.rgbhitboxes.client.ColorHelper;
import de.Cylelin.rgbhitboxes.client.ModConfig;

import net.minecraft.class_12155;
import net.minecraft.class_12179;
import net.minecraft.class_12180;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1511;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_12155.class)
public class HitBoxRenderMixin {

    @Inject(method = "method_75432", at = @At("HEAD"), cancellable = true)
    private void onDrawHitbox(class_1297 entity, float tickProgress, boolean inLocalServer, CallbackInfo ci) {
        // Returning before ci.cancel() lets the original method run unchanged while the mod is
        // disabled.
        if (!ModConfig.modEnabled) return;

        // Cancelling first means an entity filtered out below gets no hitbox at all, not the
        // default one.
        ci.cancel();

        boolean shouldDraw = false;
        // Each branch tests the type and its toggle together, so when an earlier toggle is off,
        // later types are still checked for the same entity.
        if (entity instanceof class_1657 && ModConfig.showPlayers) shouldDraw = true;
        else if (entity instanceof class_1588 && ModConfig.showMobs) shouldDraw = true;
        else if (entity instanceof class_1511 && ModConfig.showCrystals) shouldDraw = true;
        else if (entity instanceof class_1296 && ModConfig.showPassives) shouldDraw = true;
        else if (entity instanceof class_1542 && ModConfig.showItems) shouldDraw = true;
        else if (entity instanceof class_1676 && ModConfig.showProjectiles) shouldDraw = true;

        if (!shouldDraw) return;

        class_243 lerpedPos = entity.method_30950(tickProgress);
        // The difference between the interpolated position and method_73189's value is added to
        // method_5829's box, moving it by that difference.
        class_243 offset = lerpedPos.method_1020(entity.method_73189());
        class_238 fullBox = entity.method_5829().method_997(offset);

        // -1 marks that no combat colour applies; the combat and flag choices below both branch on
        // it.
        int combatColor = -1;
        int[] activeFlag = null;

        class_310 client = class_310.method_1551();
        // This only applies when field_1765 is a class_3966 whose method_17782 is this exact
        // entity instance.
        if (ModConfig.combatEnabled && client.field_1765 instanceof class_3966 entityHit) {
            if (entityHit.method_17782() == entity) {
                combatColor = ModConfig.combatColor;
            }
        }

        // Mode 2 always uses the Trans colours, mode 3 the configured flag; other modes leave
        // activeFlag null.
        if (combatColor == -1) {
            if (ModConfig.mode == 2) activeFlag = getFlagColors("Trans");
            else if (ModConfig.mode == 3) activeFlag = getFlagColors(ModConfig.selectedFlag);
        }

        if (combatColor != -1) {
            class_12180.method_75541(fullBox, class_12179.method_75536(combatColor, 2.0f));
        } else if (activeFlag != null) {
            renderFlag(fullBox, activeFlag);
        } else {
            // Mode 1 uses ColorHelper's rainbow value; any other mode not handled above uses
            // customColor.
            int finalColor = (ModConfig.mode == 1) ? ColorHelper.getRainbowRGB() : ModConfig.customColor;
            class_12180.method_75541(fullBox, class_12179.method_75536(finalColor, 2.0f));
        }
    }

    private void renderFlag(class_238 box, int[] colors) {
        // Splits the height into equal bands, one per colour. For a height of 1.8 and five
        // colours, step is 0.36, so band 0 runs from field_1322 to field_1322 + 0.36.
        double height = box.field_1325 - box.field_1322;
        int count = colors.length;
        double step = height / count;

        for (int i = 0; i < count; i++) {
            double y1 = box.field_1322 + (step * i);
            double y2 = box.field_1322 + (step * (i + 1));

            // count - 1 - i draait de kleuren om
            int c = colors[count - 1 - i];

            // Verticale lijnen (hoeken)
            drawVerticalLine(box.field_1323, y1, y2, box.field_1321, c);
            // Together these draw the segment of each of the four vertical edges, at every x/z
            // corner pair, for this band.
            drawVerticalLine(box.field_1320, y1, y2, box.field_1321, c);
            drawVerticalLine(box.field_1323, y1, y2, box.field_1324, c);
            drawVerticalLine(box.field_1320, y1, y2, box.field_1324, c);

            // Horizontale frames
            if (i == 0) drawHorizontalFrame(box.field_1323, box.field_1320, box.field_1321, box.field_1324, y1, c);
            // Caps are drawn only at the two outer band boundaries. With a single colour, both
            // caps come from the same iteration.
            if (i == count - 1) drawHorizontalFrame(box.field_1323, box.field_1320, box.field_1321, box.field_1324, y2, c);
        }
    }

    private void drawVerticalLine(double x, double y1, double y2, double z, int color) {
        class_12180.method_75545(new class_243(x, y1, z), new class_243(x, y2, z), color);
    }

    private void drawHorizontalFrame(double x1, double x2, double z1, double z2, double y, int color) {
        // The four segments trace a closed rectangle at height y, from (x1,z1) through (x2,z1),
        // (x2,z2) and (x1,z2), then back to the start.
        class_12180.method_75545(new class_243(x1, y, z1), new class_243(x2, y, z1), color);
        class_12180.method_75545(new class_243(x2, y, z1), new class_243(x2, y, z2), color);
        class_12180.method_75545(new class_243(x2, y, z2), new class_243(x1, y, z2), color);
        class_12180.method_75545(new class_243(x1, y, z2), new class_243(x1, y, z1), color);
    }

    /**
     * Each call allocates a new array. An unknown name falls back to a one-element array, so
     * renderFlag never gets an empty one. A null name would make the switch throw a
     * NullPointerException.
     */
    private int[] getFlagColors(String flag) {
        return switch (flag) {
            case "Trans" -> new int[]{0xFF55CDFC, 0xFFF7A8B8, 0xFFFFFFFF, 0xFFF7A8B8, 0xFF55CDFC};
            case "LGBTQ" -> new int[]{0xFFE40303, 0xFFFF8C00, 0xFFFFEE00, 0xFF008026, 0xFF24408E, 0xFF732982};
            case "Femboy" -> new int[]{0xFFEF88BE, 0xFFFFFFFF, 0xFF96CEEE, 0xFF666666, 0xFF96CEEE, 0xFFFFFFFF, 0xFFEF88BE};
            case "Non-Binary" -> new int[]{0xFFFFF433, 0xFFFFFFFF, 0xFF9B59D0, 0xFF2D2D2D};
            case "Pansexual" -> new int[]{0xFFFF218C, 0xFFFFD800, 0xFF21B1FF};
            case "Bisexual" -> new int[]{0xFFD60270, 0xFF9B4F96, 0xFF0038A8};
            case "Lesbian" -> new int[]{0xFFD52D00, 0xFFEF7627, 0xFFFF9B55, 0xFFFFFFFF, 0xFFD462A6, 0xFFB55690, 0xFFA30262};
            case "Asexual" -> new int[]{0xFF000000, 0xFFA3A3A3, 0xFFFFFFFF, 0xFF800080};
            default -> new int[]{0xFFFFFFFF};
        };
    }
}
