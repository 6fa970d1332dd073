package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's key binding (not the real game): counts the presses of its GLFW key until they are taken. */
public class class_304 {
    /** The bindings known to the game's key handling. */
    public static final List<class_304> ALL = new ArrayList<>();

    public final int key;
    private int presses;

    public class_304(String name, class_3675.class_307 type, int key, class_11900 category) {
        this.key = key;
    }

    /** The game's key handling: one press of a GLFW key, for every binding on it. */
    public static void press(int key) {
        for (class_304 binding : ALL) if (binding.key == key) binding.presses++;
    }

    /** True once for each press not yet taken. */
    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    /** A key binding category. */
    public static class class_11900 {
        private final class_2960 id;

        private class_11900(class_2960 id) {
            this.id = id;
        }

        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
