/*
 * Cancels method_55766 on class_2244 at its head with the result field_5811 when level.field_9236
 * is false and GameEvents.blockBedUse returns true for the player and position. Otherwise the
 * original method runs unchanged.
 */
package com.zenviza.bedwars.mixin;

import com.zenviza.bedwars.GameEvents;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2244.class)
public class BedBlockMixin {

    @Inject(method = "method_55766", at = @At("HEAD"), cancellable = true)
    private void bedwars$use(class_2680 state, class_1937 level, class_2338 pos, class_1657 player,
                             class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        // blockBedUse is asked only when field_9236 is false; when it is true, the check never
        // reaches GameEvents.
        if (!level.field_9236 && GameEvents.blockBedUse(player, pos)) {
            cir.setReturnValue(class_1269.field_5811);
        }
    }
}
