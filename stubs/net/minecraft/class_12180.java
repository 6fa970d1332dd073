package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Stand-in for the game's debug line drawing (not the real game): records each box and line with its colour; renders nothing. */
public final class class_12180 {
    public static final List<String> DRAWN = new ArrayList<>();

    public static void method_75541(class_238 box, class_12179 stroke) {
        DRAWN.add(String.format(Locale.ROOT, "box %s #%08X %.1f", box, stroke.color, stroke.width));
    }

    public static void method_75545(class_243 from, class_243 to, int color) {
        DRAWN.add(String.format("line %s to %s #%08X", from, to, color));
    }
}
