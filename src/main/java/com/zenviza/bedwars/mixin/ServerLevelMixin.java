/*
 * Calls GameEvents.onNeighborNotify with the level and position at the head of each method_8452
 * call on class_3218, before the original runs. The block argument is not passed on, and nothing
 * is cancelled.
 */
package com.zenviza.bedwars.mixin;

import com.zenviza.bedwars.GameEvents;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public class ServerLevelMixin {

    @Inject(method = "method_8452(Lnet/minecraft/class_2338;Lnet/minecraft/class_2248;)V", at = @At("HEAD"))
    private void bedwars$neighbors(class_2338 pos, class_2248 block, CallbackInfo ci) {
        GameEvents.onNeighborNotify((class_3218) (Object) this, pos);
    }
}
