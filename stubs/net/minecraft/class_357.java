package net.minecraft;

/** Stand-in for the game's slider (not the real game): a click moves it to that point and applies its value. */
public abstract class class_357 extends class_339 {
    /** 0 to 1. */
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 label, double value) {
        super(x, y, width, height, label);
        field_22753 = value;
    }

    /** Updates the label. */
    protected abstract void method_25346();

    /** Applies the value. */
    protected abstract void method_25344();

    @Override
    public void onClick(int mouseX, int mouseY) {
        field_22753 = Math.max(0, Math.min(1, (mouseX - x - 4) / (double) (width - 8)));
        method_25344();
        method_25346();
    }

    @Override
    public String toString() {
        return "slider " + super.toString();
    }
}
