/*
 * Runs at the start of the Derrick's well-creation method without cancelling it, so the original
 * method always runs afterwards. In a supported void Overworld with the option on, it scans the
 * column below the Derrick. If neither a Well nor bedrock is found, it places a Well block at the
 * configured height, clamped to the column. Each check that fails returns early and leaves the
 * world unchanged.
 */
package dev.garrerix.voidreservoirs.mixin;

import dev.garrerix.voidreservoirs.VoidReservoirs;
import dev.garrerix.voidreservoirs.VoidReservoirsConfig;
import dev.garrerix.voidreservoirs.VoidWorldCompat;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "flaxbeard.immersivepetroleum.common.blocks.multiblocks.logic.DerrickLogic", remap = false)
public abstract class DerrickLogicMixin {
    /**
     * The registry id of the Well block. It is also compared against the lookup result below.
     */
    private static final ResourceLocation IP_WELL = ResourceLocation.fromNamespaceAndPath("immersivepetroleum", "well");

    @Inject(method = "createAndGetWell", at = @At("HEAD"), remap = false)
    private static void voidreservoirs$createVoidWellAnchor(
        Supplier<Level> levelSupplier,
        @Coerce Object state,
        BlockPos inPos,
        boolean transferReservoir,
        CallbackInfoReturnable<Object> cir
    ) {
        if (!VoidReservoirsConfig.VOID_DERRICK_CREATES_WELL.get()) {
            return;
        }

        Level level = levelSupplier.get();
        if (!VoidWorldCompat.isSupportedVoidOverworld(level)) {
            return;
        }

        // The registry returns its default block for unknown ids, so verify the lookup really hit the Well
        Block wellBlock = BuiltInRegistries.BLOCK.get(IP_WELL);
        if (!IP_WELL.equals(BuiltInRegistries.BLOCK.getKey(wellBlock))) {
            return;
        }

        int x = inPos.getX();
        int z = inPos.getZ();
        int minY = level.getMinBuildHeight();
        // The scan starts one block below the given position, so the Derrick's own block is not
        // checked.
        int startY = inPos.below().getY();

        // Every block down to the minimum build height is checked. Any existing Well or bedrock
        // means a floor is already there, and nothing is placed.
        for (int y = startY; y >= minY; y--) {
            Block block = level.getBlockState(new BlockPos(x, y, z)).getBlock();
            if (block == wellBlock || block == Blocks.BEDROCK) {
                return;
            }
        }

        int configuredY = VoidReservoirsConfig.VOID_DERRICK_WELL_Y.get();
        // Example with minY -64 and startY 70: configured -64 gives -64, 100 gives 70, and -2032
        // gives -64.
        int targetY = Math.max(minY, Math.min(configuredY, startY));
        BlockPos target = new BlockPos(x, targetY, z);
        // An occupied target is never overwritten. The hook logs it and returns.
        if (!level.getBlockState(target).isAir()) {
            VoidReservoirs.LOGGER.debug("Skipping void Derrick Well creation at {} because the target block is not air", target);
            return;
        }

        // Success is logged only when the block was actually set.
        if (level.setBlockAndUpdate(target, wellBlock.defaultBlockState())) {
            VoidReservoirs.LOGGER.debug("Created void Derrick Well anchor at {}", target);
        }
    }
}
