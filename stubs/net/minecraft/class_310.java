package net.minecraft;

/** Stand-in for the game client (not the real game): its window, keyboard, local player, crosshair target and open screen. */
public class class_310 {
    private static class_310 instance;

    private final class_1041 window = new class_1041(854, 480);
    public final class_309 field_1774 = new class_309(window);
    public class_1657 field_1724;
    public class_239 field_1765;
    /** The open screen, or null. */
    public class_437 screen;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Closes the open screen and opens the given one, sized to the window; null only closes. */
    public void method_1507(class_437 next) {
        if (screen != null) screen.method_25432();
        screen = next;
        if (next != null) next.open(this, window.width, window.height);
    }
}
