package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's draw context (not the real game): records each fill and text with its colour; renders nothing. */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        drawn.add(String.format("text \"%s\" %d %d #%06X", text, x, y, color));
    }

    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        drawn.add(String.format("centred text \"%s\" %d %d #%06X", text, centerX, y, color));
    }
}
