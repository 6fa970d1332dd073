package net.minecraft;

/** Stand-in for an end crystal (not the real game): a kind of entity. */
public class class_1511 extends class_1297 {
}
