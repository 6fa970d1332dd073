package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** Stand-in for the game window (not the real game): a real GLFW window with no client API; nothing is rendered into it. */
public class class_1041 {
    public final int width, height;
    private final long handle;

    class_1041(int width, int height) {
        this.width = width;
        this.height = height;
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW did not start: no X display (run under xvfb-run -a)");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(width, height, "game", 0, 0);
        if (handle == 0) throw new IllegalStateException("GLFW made no window");
    }

    /** The GLFW window handle. */
    public long method_4490() {
        return handle;
    }
}
