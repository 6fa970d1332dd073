package net.minecraft;

/** Stand-in for the game's axis-aligned box (not the real game). */
public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    /**
     * Keeps each corner as given; the game's box sorts each coordinate pair into min and max.
     */
    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        field_1323 = minX;
        field_1322 = minY;
        field_1321 = minZ;
        field_1320 = maxX;
        field_1325 = maxY;
        field_1324 = maxZ;
    }

    /** This box moved by v. */
    public class_238 method_997(class_243 v) {
        return new class_238(field_1323 + v.x, field_1322 + v.y, field_1321 + v.z, field_1320 + v.x, field_1325 + v.y, field_1324 + v.z);
    }

    @Override
    public String toString() {
        return new class_243(field_1323, field_1322, field_1321) + " to " + new class_243(field_1320, field_1325, field_1324);
    }
}
