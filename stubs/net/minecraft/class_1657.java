package net.minecraft;

/** Stand-in for a player (not the real game): messages to it are printed as they come. */
public class class_1657 extends class_1297 {
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message);
    }
}
