package net.minecraft;

/** Stand-in for the game's text renderer (not the real game): texts are recorded by the draw context, not rendered. */
public class class_327 {
}
