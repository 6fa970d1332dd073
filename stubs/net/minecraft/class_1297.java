package net.minecraft;

/** Stand-in for an entity (not the real game): its last and this tick's position, and a box 0.6 wide and 1.8 high at this tick's. */
public class class_1297 {
    public class_243 lastPos = new class_243(0, 0, 0), pos = lastPos;

    /** The position between last tick's (t = 0) and this tick's (t = 1). */
    public class_243 method_30950(float t) {
        return new class_243(lastPos.x + (pos.x - lastPos.x) * t, lastPos.y + (pos.y - lastPos.y) * t, lastPos.z + (pos.z - lastPos.z) * t);
    }

    public class_243 method_73189() {
        return pos;
    }

    public class_238 method_5829() {
        return new class_238(pos.x - 0.3, pos.y, pos.z - 0.3, pos.x + 0.3, pos.y + 1.8, pos.z + 0.3);
    }
}
