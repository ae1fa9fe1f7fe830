/*
 * Surrounds method_7708 on class_1747 with a GameEvents check before it and a notification after
 * it. Both are skipped when the level's field_9236 is true.
 */
package com.zenviza.bedwars.mixin;

import com.zenviza.bedwars.GameEvents;

import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1747.class)
public class BlockItemMixin {

    @Inject(method = "method_7708", at = @At("HEAD"), cancellable = true)
    private void bedwars$beforePlace(class_1750 ctx, class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        // A false from beforePlace makes the method return false at once.
        if (!ctx.method_8045().field_9236 && !GameEvents.beforePlace(ctx, state)) cir.setReturnValue(false);
    }

    @Inject(method = "method_7708", at = @At("RETURN"))
    private void bedwars$afterPlace(class_1750 ctx, class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        // Only a true result triggers afterPlace, so a placement refused by beforePlace never
        // reaches it.
        if (!ctx.method_8045().field_9236 && cir.getReturnValueZ()) GameEvents.afterPlace(ctx, state);
    }
}
