package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a game screen (not the real game): its size, widgets and focus; the stand-in's widgets draw nothing. */
public class class_437 {
    public int field_22789, field_22790;
    public class_327 field_22793;
    public class_310 field_22787;
    public final List<class_339> widgets = new ArrayList<>();
    /** The widget that took the last click. */
    public class_339 focused;

    protected class_437(class_2561 title) {
    }

    /** Sized and built as the client opens it. */
    void open(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        method_37067();
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37067() {
        widgets.clear();
        focused = null;
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    /** Draws the widgets: the stand-in's draw nothing. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public void method_25432() {
    }

    /** A left click: the first widget under it takes it and the focus. */
    public void click(int mouseX, int mouseY) {
        for (class_339 widget : widgets) {
            if (widget.isOver(mouseX, mouseY)) {
                focused = widget;
                widget.onClick(mouseX, mouseY);
                return;
            }
        }
    }
}
