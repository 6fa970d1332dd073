package de.Cylelin.rgbhitboxes;

import host.Launcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_339;

/** One game a test class (Surefire forks a JVM for each), started through the launcher with no config file. */
final class Game {
    static final Path CONFIG = Path.of("config", "rgbhitboxes.json");

    static {
        try {
            Files.deleteIfExists(CONFIG);
            Launcher.start();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Runs the commands through the launcher; what it printed. */
    static String run(String... commands) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String command : commands) Launcher.run(command);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** The open screen's first widget whose listing, without colour codes, holds the text. */
    static class_339 widget(String text) {
        for (class_339 widget : Launcher.client.screen.widgets) {
            if (Launcher.plain(widget.toString()).contains(text)) return widget;
        }
        throw new AssertionError("no widget " + text + " in " + run("screen 0 0"));
    }

    /** Clicks just inside that widget. */
    static String click(String text) {
        class_339 widget = widget(text);
        return run("click " + (widget.x + 1) + " " + (widget.y + 1));
    }

    static String config() {
        try {
            return Files.readString(CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
