/*
 * Runs the mod with no game around it. start makes the client and its player, registers the mod's
 * head injections from its mixin configs, and calls its main and then its client entrypoints as
 * fabric.mod.json lists them. run splits a command into a word and its argument, acts on the open
 * screen, clipboard, entity list or hitbox drawer, and then fires one end-of-tick event. Game
 * calls start once and then run; main feeds run from standard input instead.
 */
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

import org.lwjgl.glfw.GLFW;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;

/**
 * Stand-in launcher (not the real game or its mod loader): makes the game client and a local player, loads the mod
 * as its loader does (the mixins named by fabric.mod.json, then its main and client entrypoints), then reads typed
 * commands, one a line, running one client tick after each.
 */
public final class Launcher {
    public static class_310 client;
    public static final List<class_1297> entities = new ArrayList<>();
    private static final class_12155 hitboxes = new class_12155();

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) run(line);
    }

    public static void start() throws Exception {
        client = new class_310();
        // The player exists from the start, as if a world were joined; in the game it is null
        // until one is.
        client.field_1724 = new class_1657();
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) applyMixins(read(config.getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static JsonObject read(String resource) throws IOException {
        try (var in = Launcher.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IOException("missing resource " + resource);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** What Mixin does for the cancellable HEAD injections into class_12155.method_75432: calls them at its head. */
    private static void applyMixins(JsonObject config) throws Exception {
        for (String side : new String[]{"mixins", "client"}) {
            if (!config.has(side)) continue;
            for (JsonElement name : config.getAsJsonArray(side)) {
                Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
                if (!targets(mixin).contains(Type.getType(class_12155.class))) continue;
                Object self = mixin.getDeclaredConstructor().newInstance();
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    // Other injections are skipped here, whereas Mixin applies every injector in a
                    // config.
                    if (inject == null || !inject.cancellable() || !Arrays.asList(inject.method()).contains("method_75432")
                            || inject.at().length == 0 || !inject.at()[0].value().equals("HEAD")) continue;
                    handler.setAccessible(true);
                    class_12155.HEAD.add((arguments, ci) -> {
                        Object[] all = Arrays.copyOf(arguments, arguments.length + 1);
                        all[arguments.length] = ci;
                        try {
                            handler.invoke(self, all);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                }
            }
        }
    }

    /** The classes named by @Mixin, which is kept in the class file only, so it is read there. */
    private static List<?> targets(Class<?> mixin) throws IOException {
        ClassNode node = new ClassNode();
        try (var in = mixin.getResourceAsStream(mixin.getSimpleName() + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        if (node.invisibleAnnotations != null) {
            for (AnnotationNode annotation : node.invisibleAnnotations) {
                if (annotation.desc.equals(Type.getDescriptor(Mixin.class)) && annotation.values != null) {
                    int i = annotation.values.indexOf("value");
                    if (i >= 0) return (List<?>) annotation.values.get(i + 1);
                }
            }
        }
        return List.of();
    }

    /** Runs one typed command, then one client tick. */
    public static void run(String line) {
        String command = line.strip(), argument = "";
        int space = command.indexOf(' ');
        if (space >= 0) {
            argument = command.substring(space + 1);
            command = command.substring(0, space);
        }
        String[] a = argument.split(" ");
        class_437 screen = client.screen;
        switch (command) {
            // GLFW's key codes for letters are their upper-case characters; an open screen takes the key instead.
            case "key" -> { if (screen == null) class_304.press(Character.toUpperCase(argument.charAt(0))); }
            case "screen" -> { if (screen != null) draw(screen, Integer.parseInt(a[0]), Integer.parseInt(a[1])); }
            case "click" -> { if (screen != null) screen.click(Integer.parseInt(a[0]), Integer.parseInt(a[1])); }
            case "type" -> { if (screen != null && screen.focused instanceof class_342 field) field.type(argument); }
            case "close" -> client.method_1507(null);
            case "clipboard" -> {
                if (argument.isEmpty()) System.out.println(client.field_1774.method_1460());
                else client.field_1774.method_1455(argument);
            }
            case "entity" -> addEntity(a);
            case "render" -> {
                for (class_1297 entity : entities) hitboxes.method_75432(entity, 1.0f, false);
                class_12180.DRAWN.forEach(System.out::println);
                class_12180.DRAWN.clear();
            }
            default -> System.out.println("unknown command: " + line);
        }
        // One tick runs per command, whatever the command, instead of at the game's steady tick
        // rate.
        ClientTickEvents.END_CLIENT_TICK.invoke(client);
    }

    private static void draw(class_437 screen, int mouseX, int mouseY) {
        GLFW.glfwPollEvents();
        class_332 context = new class_332();
        screen.method_25394(context, mouseX, mouseY, 1.0f);
        for (class_339 widget : screen.widgets) System.out.println(plain(widget.toString()));
        for (String drawn : context.drawn) System.out.println(plain(drawn));
    }

    /** Without the game's colour codes. */
    public static String plain(String text) {
        return text.replaceAll("§.", "");
    }

    private static void addEntity(String[] a) {
        class_1297 entity = switch (a[0]) {
            case "player" -> new class_1657();
            case "hostile" -> new class_1588();
            case "crystal" -> new class_1511();
            case "passive" -> new class_1296();
            case "item" -> new class_1542();
            case "projectile" -> new class_1676();
            default -> new class_1297();
        };
        entity.pos = entity.lastPos = new class_243(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
        entities.add(entity);
        if (a.length > 4 && a[4].equals("target")) client.field_1765 = new class_3966(entity);
    }
}
