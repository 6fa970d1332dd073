package net.minecraft;

/** Stand-in for a passive mob (not the real game): a kind of entity. */
public class class_1296 extends class_1297 {
}
