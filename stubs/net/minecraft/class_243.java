package net.minecraft;

import java.util.Locale;

/** Stand-in for the game's 3D vector (not the real game). */
public class class_243 {
    public final double x, y, z;

    public class_243(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** This minus v. */
    public class_243 method_1020(class_243 v) {
        return new class_243(x - v.x, y - v.y, z - v.z);
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z);
    }
}
