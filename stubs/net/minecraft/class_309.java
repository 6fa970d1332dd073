package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Stand-in for the game's keyboard handler (not the real game): the clipboard, through GLFW as in the game. */
public class class_309 {
    private final class_1041 window;

    class_309(class_1041 window) {
        this.window = window;
    }

    public void method_1455(String text) {
        GLFW.glfwSetClipboardString(window.method_4490(), text);
    }

    public String method_1460() {
        return GLFW.glfwGetClipboardString(window.method_4490());
    }
}
