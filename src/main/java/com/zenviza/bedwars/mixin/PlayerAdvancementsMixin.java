/*
 * Runs after method_12878 returns true and checks method_740 on what method_12882 gives for the
 * advancement. If that holds, the shadowed field_13391 player and the advancement are passed to
 * GameEvents.onAdvancementEarned.
 */
package com.zenviza.bedwars.mixin;

import com.zenviza.bedwars.GameEvents;

import net.minecraft.class_2985;
import net.minecraft.class_3222;
import net.minecraft.class_8779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2985.class)
public abstract class PlayerAdvancementsMixin {

    @Shadow private class_3222 field_13391;

    @Inject(method = "method_12878", at = @At("RETURN"))
    private void bedwars$award(class_8779 advancement, String criterion, CallbackInfoReturnable<Boolean> cir) {
        // A false return from method_12878 short-circuits, so method_12882 is not called at all.
        if (cir.getReturnValueZ()
                && ((class_2985) (Object) this).method_12882(advancement).method_740()) {
            GameEvents.onAdvancementEarned(field_13391, advancement);
        }
    }
}
