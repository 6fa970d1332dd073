package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Stand-in for the game's entity hitbox drawer (not the real game): the plain box, white and 1 wide. */
public class class_12155 {
    /** Head injections into method_75432, each given its arguments and a cancellable CallbackInfo; added as mixins are applied. */
    public static final List<BiConsumer<Object[], CallbackInfo>> HEAD = new ArrayList<>();

    public void method_75432(class_1297 entity, float tickProgress, boolean inLocalServer) {
        CallbackInfo ci = new CallbackInfo("method_75432", true);
        for (BiConsumer<Object[], CallbackInfo> injection : HEAD) {
            injection.accept(new Object[]{entity, tickProgress, inLocalServer}, ci);
            if (ci.isCancelled()) return;
        }
        class_12180.method_75541(entity.method_5829(), class_12179.method_75536(0xFFFFFFFF, 1.0f));
    }
}
