package net.minecraft;

/** Stand-in for the game's button (not the real game): a click inside it runs its action. */
public class class_4185 extends class_339 {
    public interface Action {
        void onPress(class_4185 button);
    }

    private final Action action;

    private class_4185(int x, int y, int width, int height, class_2561 label, Action action) {
        super(x, y, width, height, label);
        this.action = action;
    }

    public static Builder method_46430(class_2561 label, Action action) {
        return new Builder(label, action);
    }

    @Override
    public void onClick(int mouseX, int mouseY) {
        action.onPress(this);
    }

    @Override
    public String toString() {
        return "button " + super.toString();
    }

    public static class Builder {
        private final class_2561 label;
        private final Action action;
        /**
         * These start at 0 here; the game's builder starts at 150 wide and 20 high.
         */
        private int x, y, width, height;

        private Builder(class_2561 label, Action action) {
            this.label = label;
            this.action = action;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, label, action);
        }
    }
}
