package com.zenviza.bedwars.mixin;

import com.zenviza.bedwars.GameEvents;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3222.class)
public class ServerPlayerMixin {

    /**
     * When cancelToss refuses the toss, nothing is dropped and null is returned; cancelToss has
     * already given the stack back.
     */
    @Inject(method = "method_7329", at = @At("HEAD"), cancellable = true)
    private void bedwars$drop(class_1799 stack, boolean throwRandomly, boolean retainOwnership,
                              CallbackInfoReturnable<class_1542> cir) {
        if (GameEvents.cancelToss((class_3222) (Object) this, stack)) cir.setReturnValue(null);
    }
}
