/*
 * Cancels method_6005 on class_1309 at its head whenever GameEvents.cancelKnockback returns true
 * for the entity. The strength and direction are not consulted, and no field_9236 check is made.
 */
package com.zenviza.bedwars.mixin;

import com.zenviza.bedwars.GameEvents;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public class LivingEntityMixin {

    @Inject(method = "method_6005", at = @At("HEAD"), cancellable = true)
    private void bedwars$knockback(double strength, double x, double z, CallbackInfo ci) {
        if (GameEvents.cancelKnockback((class_1309) (Object) this)) ci.cancel();
    }
}
