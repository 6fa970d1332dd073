package net.minecraft;

/** Stand-in for the game's resource identifier (not the real game): namespace:path, "minecraft" when no namespace is given. */
public class class_2960 {
    private final String id;

    private class_2960(String id) {
        this.id = id;
    }

    public static class_2960 method_60654(String id) {
        return new class_2960(id.contains(":") ? id : "minecraft:" + id);
    }
}
