package net.minecraft;

/** Stand-in for a dropped item (not the real game): a kind of entity. */
public class class_1542 extends class_1297 {
}
