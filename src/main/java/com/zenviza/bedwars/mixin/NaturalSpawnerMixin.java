/*
 * Makes method_24932 of class_1948 return false for mobs that are class_1569 instances when
 * GameEvents.blockNaturalSpawn returns true for the level and the mob's method_19538 position.
 */
package com.zenviza.bedwars.mixin;

import com.zenviza.bedwars.GameEvents;

import net.minecraft.class_1308;
import net.minecraft.class_1569;
import net.minecraft.class_1948;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1948.class)
public class NaturalSpawnerMixin {

    @Inject(method = "method_24932", at = @At("HEAD"), cancellable = true)
    private static void bedwars$noSpawnInArena(class_3218 level, class_1308 mob, double distance,
                                               CallbackInfoReturnable<Boolean> cir) {
        // Other mobs skip GameEvents and keep the original result; distance plays no part in the
        // decision.
        if (mob instanceof class_1569 && GameEvents.blockNaturalSpawn(level, mob.method_19538())) {
            cir.setReturnValue(false);
        }
    }
}
