/*
 * Wraps the method_8537 call that method_7488 of class_1674 makes. GameEvents.playerFireballFire,
 * given the fireball's method_24921 result, can override the fire flag and the interaction mode.
 */
package com.zenviza.bedwars.mixin;

import com.zenviza.bedwars.GameEvents;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.minecraft.class_1297;
import net.minecraft.class_1674;
import net.minecraft.class_1927;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_1674.class)
public class LargeFireballMixin {

    @WrapOperation(method = "method_7488",
                   at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1937;method_8537(Lnet/minecraft/class_1297;DDDFZLnet/minecraft/class_1937$class_7867;)Lnet/minecraft/class_1927;"))
    private class_1927 bedwars$explode(class_1937 level, class_1297 source, double x, double y, double z,
                                       float power, boolean fire, class_1937.class_7867 interaction,
                                       Operation<class_1927> original) {
        // A null here means no override: either field_9236 is true and GameEvents is not asked, or
        // playerFireballFire itself returned null.
        Boolean playerFire = level.field_9236 ? null
                : GameEvents.playerFireballFire(((class_1674) (Object) this).method_24921());
        if (playerFire == null) return original.call(level, source, x, y, z, power, fire, interaction);
        // With an override, the returned Boolean is unboxed into the fire argument and the
        // interaction is forced to field_40891. The source, position and power stay as passed.
        return original.call(level, source, x, y, z, power, playerFire, class_1937.class_7867.field_40891);
    }
}
