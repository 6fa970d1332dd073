package net.minecraft;

/** Stand-in for the game's clickable widget (not the real game): a labelled area that takes the clicks inside it. */
public abstract class class_339 {
    public final int x, y, width, height;
    private class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean isOver(int mouseX, int mouseY) {
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    /** A left click at the mouse position, inside this widget. */
    public abstract void onClick(int mouseX, int mouseY);

    @Override
    public String toString() {
        return String.format("\"%s\" %d %d %d %d", message, x, y, width, height);
    }
}
