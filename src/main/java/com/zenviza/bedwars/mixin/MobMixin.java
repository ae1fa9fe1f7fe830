/*
 * Stops method_5980 on class_1308 from running when GameEvents.cancelTarget returns true for the
 * mob and the new target.
 */
package com.zenviza.bedwars.mixin;

import com.zenviza.bedwars.GameEvents;

import net.minecraft.class_1308;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1308.class)
public class MobMixin {

    @Inject(method = "method_5980", at = @At("HEAD"), cancellable = true)
    private void bedwars$setTarget(class_1309 target, CallbackInfo ci) {
        // A null target skips the check, so that call always proceeds.
        if (target != null && GameEvents.cancelTarget((class_1308) (Object) this, target)) ci.cancel();
    }
}
