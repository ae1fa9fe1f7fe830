/*
 * Makes the method_10125 call inside method_9554 of class_2344 conditional. It runs only when
 * GameEvents.allowTrample returns true for the level, position and block state, and no field_9236
 * check is made here.
 */
package com.zenviza.bedwars.mixin;

import com.zenviza.bedwars.GameEvents;
import com.llamalad7.mixinextras.injector.v2.WrapWithCondition;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2344;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_2344.class)
public class FarmBlockMixin {

    @WrapWithCondition(method = "method_9554",
                       at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2344;method_10125(Lnet/minecraft/class_1297;Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;)V"))
    private boolean bedwars$trample(class_1297 entity, class_2680 state, class_1937 level, class_2338 pos) {
        // Returning false skips the wrapped call and puts nothing in its place.
        return GameEvents.allowTrample(level, pos, state);
    }
}
