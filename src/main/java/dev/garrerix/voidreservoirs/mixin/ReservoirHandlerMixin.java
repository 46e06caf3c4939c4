/*
 * Hooks the start of the reservoir noise lookup. When the mask returns a value, that value is
 * returned and the original lookup is skipped. When it returns null, the original computation
 * runs.
 */
package dev.garrerix.voidreservoirs.mixin;

import dev.garrerix.voidreservoirs.DenseReservoirMask;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "flaxbeard.immersivepetroleum.api.reservoir.ReservoirHandler", remap = false)
public abstract class ReservoirHandlerMixin {
    @Inject(method = "getValueOf", at = @At("HEAD"), cancellable = true, remap = false)
    private static void voidreservoirs$denseVoidReservoirMask(Level level, int x, int z, CallbackInfoReturnable<Double> cir) {
        Double override = DenseReservoirMask.getOverrideValue(level, x, z);
        if (override != null) {
            // Setting the return value cancels the original method, which requires cancellable =
            // true on the injection.
            cir.setReturnValue(override);
        }
    }
}
