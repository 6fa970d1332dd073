package net.minecraft;

/** Stand-in for a projectile (not the real game): a kind of entity. */
public class class_1676 extends class_1297 {
}
