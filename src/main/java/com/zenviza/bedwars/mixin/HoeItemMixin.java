/*
 * Hooks the start of method_7884 on class_1794. When the level's field_9236 is false and
 * GameEvents.allowToolModify rejects the context, the call returns field_5811 without running the
 * original body.
 */
package com.zenviza.bedwars.mixin;

import com.zenviza.bedwars.GameEvents;

import net.minecraft.class_1269;
import net.minecraft.class_1794;
import net.minecraft.class_1838;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1794.class)
public class HoeItemMixin {

    @Inject(method = "method_7884", at = @At("HEAD"), cancellable = true)
    private void bedwars$useOn(class_1838 ctx, CallbackInfoReturnable<class_1269> cir) {
        if (!ctx.method_8045().field_9236 && !GameEvents.allowToolModify(ctx)) cir.setReturnValue(class_1269.field_5811);
    }
}
