/*
 * Adds entities and renders through launcher commands, then reads the printed box and line
 * records. Each record gives two corners, a #AARRGGBB colour and, for boxes, a width. The tests
 * cover which kinds the filters draw, the colours of custom, rainbow and combat modes, flag bands
 * with closing edges, and where the box sits between ticks.
 */
package de.Cylelin.rgbhitboxes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Cylelin.rgbhitboxes.client.ModConfig;
import host.Launcher;

import java.awt.Color;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_12155;
import net.minecraft.class_12180;
import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_243;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HitboxTest {
    /**
     * Entities and ModConfig fields persist between tests in this JVM, so each test starts with no
     * entities, the mod on, custom mode and combat off.
     */
    @BeforeEach
    void onWithDefaults() {
        Game.run("close");
        Launcher.entities.clear();
        ModConfig.modEnabled = true;
        ModConfig.mode = 0;
        ModConfig.combatEnabled = false;
    }

    @Test
    void onlyKindsWhoseFilterIsOnGetABox() {
        String drawn = Game.run("entity player 0 0 0", "entity hostile 1 0 0", "entity crystal 2 0 0", "entity passive 3 0 0",
                "entity item 4 0 0", "entity projectile 5 0 0", "entity other 6 0 0", "render");
        // Field 1 is the minimum x, which is entity x minus 0.30, so by default only the player,
        // hostile and crystal at x 0, 1 and 2 are drawn.
        assertEquals(List.of("-0.30", "0.70", "1.70"), drawn.lines().map(line -> line.split(" ")[1]).toList());
        ModConfig.showProjectiles = true;
        assertTrue(Game.run("render").contains("box 4.70 "));
    }

    @Test
    void customRainbowAndCombatColours() {
        ModConfig.customColor = 0xFF123456;
        ModConfig.combatColor = 0xFFFF0000;
        Game.run("entity player 0 0 0", "entity hostile 5 0 0 target");
        assertEquals(Set.of("#FF123456 2.0"), colours(Game.run("render")));
        ModConfig.combatEnabled = true;
        // With combat on, the entity made the crosshair target by the target argument takes the
        // combat colour.
        assertEquals("box -0.30 0.00 -0.30 to 0.30 1.80 0.30 #FF123456 2.0\nbox 4.70 0.00 -0.30 to 5.30 1.80 0.30 #FFFF0000 2.0\n",
                Game.run("render"));
        ModConfig.combatEnabled = false;
        ModConfig.mode = 1;
        String drawn = Game.run("render");
        int rainbow = Integer.parseUnsignedInt(drawn.substring(drawn.indexOf('#') + 1, drawn.indexOf('#') + 9), 16);
        // The hue is not checked: any fully opaque colour at full saturation and brightness passes
        // as rainbow.
        float[] hsb = Color.RGBtoHSB(rainbow >> 16 & 0xFF, rainbow >> 8 & 0xFF, rainbow & 0xFF, null);
        assertEquals(0xFF, rainbow >>> 24);
        assertEquals(1f, hsb[1]);
        assertEquals(1f, hsb[2]);
    }

    @Test
    void flagModesDrawBandsClosedAtBottomAndTop() {
        Game.run("entity player 0 0 0");
        ModConfig.mode = 2;
        String trans = Game.run("render");
        // Five bands of four corner edges, plus four edges closing the bottom and four the top,
        // make 28 lines.
        assertEquals(5 * 4 + 2 * 4, trans.lines().count());
        assertEquals(Set.of("#FF55CDFC", "#FFF7A8B8", "#FFFFFFFF"), colours(trans));
        ModConfig.mode = 3;
        ModConfig.selectedFlag = "Lesbian";
        List<String[]> lines = Game.run("render").lines().map(line -> line.split(" ")).toList();
        assertEquals(7 * 4 + 2 * 4, lines.size());
        // Tokens 2 and 6 are the start and end y, so the first edge spans the lowest band, 1.80 /
        // 7 ≈ 0.26 high, in its colour.
        assertEquals(List.of("0.00", "0.26", "#FFA30262"), List.of(lines.get(0)[2], lines.get(0)[6], lines.get(0)[8]));
        // Horizontal lines, whose y does not change, lie only at the bottom and top, each in that
        // end band's colour.
        assertEquals(Set.of("0.00 #FFA30262", "1.80 #FFD52D00"), lines.stream().filter(line -> line[2].equals(line[6]))
                .map(line -> line[2] + " " + line[8]).collect(Collectors.toSet()));
    }

    @Test
    void boxFollowsThePositionBetweenTicks() {
        class_1297 entity = new class_1588();
        entity.pos = new class_243(2, 1, 0);
        ModConfig.customColor = 0xFFFFFFFF;
        // At tick progress 0.25 the box lies a quarter of the way from the origin to pos: a centre
        // x of 0.5 gives 0.20 to 0.80, and y runs from 0.25 to 2.05.
        new class_12155().method_75432(entity, 0.25f, false);
        assertEquals(List.of("box 0.20 0.25 -0.30 to 0.80 2.05 0.30 #FFFFFFFF 2.0"), class_12180.DRAWN);
        class_12180.DRAWN.clear();
    }

    private static Set<String> colours(String drawn) {
        return drawn.lines().map(line -> line.substring(line.indexOf('#'))).collect(Collectors.toSet());
    }
}
