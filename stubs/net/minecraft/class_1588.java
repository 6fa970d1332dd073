package net.minecraft;

/** Stand-in for a hostile mob (not the real game): a kind of entity. */
public class class_1588 extends class_1297 {
}
