package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for the game's text field (not the real game): its text, cut to the maximum length, and a listener told of each change. */
public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    private Consumer<String> listener;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 label) {
        super(x, y, width, height, label);
    }

    /** The hint shown while empty; the stand-in draws nothing. */
    public void method_47404(class_2561 placeholder) {
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (listener != null) listener.accept(this.text);
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1863(Consumer<String> listener) {
        this.listener = listener;
    }

    /** Select-all and typing: the text is replaced while the field is editable. */
    public void type(String text) {
        if (editable) method_1852(text);
    }

    /** The click only gives it the focus. */
    @Override
    public void onClick(int mouseX, int mouseY) {
    }

    @Override
    public String toString() {
        return "field " + super.toString() + " text \"" + text + "\"";
    }
}
