package net.minecraft;

/** Stand-in for the game's stroke style (not the real game): a colour and a width. */
public class class_12179 {
    public final int color;
    public final float width;

    private class_12179(int color, float width) {
        this.color = color;
        this.width = width;
    }

    public static class_12179 method_75536(int color, float width) {
        return new class_12179(color, width);
    }
}
