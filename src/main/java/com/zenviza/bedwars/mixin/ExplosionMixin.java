/*
 * Lets GameEvents narrow what an explosion affects when the level's field_9236 is false. Inside
 * method_8348, the entity list returned by method_8335 is replaced with the result of
 * filterExplosionEntities. At the head of method_8350, the block list from method_8346 goes to
 * filterExplosionBlocks together with the level and the explosion.
 */
package com.zenviza.bedwars.mixin;

import com.zenviza.bedwars.GameEvents;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1927.class)
public abstract class ExplosionMixin {

    /**
     * The explosion's level, read for its field_9236 flag and passed to filterExplosionBlocks.
     */
    @Shadow @Final private class_1937 field_9187;

    @Shadow public abstract List<class_2338> method_8346();

    @ModifyExpressionValue(method = "method_8348",
                           at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1937;method_8335(Lnet/minecraft/class_1297;Lnet/minecraft/class_238;)Ljava/util/List;"))
    private List<class_1297> bedwars$filterEntities(List<class_1297> entities) {
        // When field_9236 is true, the list from method_8335 is returned as it came.
        return field_9187.field_9236 ? entities : GameEvents.filterExplosionEntities(entities);
    }

    @Inject(method = "method_8350", at = @At("HEAD"))
    private void bedwars$filterBlocks(boolean spawnParticles, CallbackInfo ci) {
        if (!field_9187.field_9236) {
            // This runs before the rest of method_8350, so whatever filterExplosionBlocks does
            // with the list happens first.
            GameEvents.filterExplosionBlocks(field_9187, (class_1927) (Object) this, this.method_8346());
        }
    }
}
