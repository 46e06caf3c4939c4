/*
 * Gives the Well block a configurable mining speed. If the option is on and the block is in the
 * Overworld, it returns the configured progress per tick. In every other case it returns 0, so the
 * block cannot be mined.
 */
package dev.garrerix.voidreservoirs.mixin;

import dev.garrerix.voidreservoirs.VoidReservoirsConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(targets = "flaxbeard.immersivepetroleum.common.blocks.stone.WellBlock", remap = false)
public abstract class WellBlockMixin {
    // Merged into the Well block, replacing its unbreakable mining progress
    public float getDestroyProgress(BlockState state, Player player, BlockGetter worldIn, BlockPos pos) {
        if (!VoidReservoirsConfig.VOID_WELL_BREAKABLE.get()) {
            return 0.0F;
        }

        // worldIn is a BlockGetter, and only a Level has a dimension. Any other getter falls
        // through to 0.
        if (worldIn instanceof Level level && level.dimension() == Level.OVERWORLD) {
            // The double setting is narrowed to float, the type this method returns.
            return VoidReservoirsConfig.VOID_WELL_DESTROY_PROGRESS.get().floatValue();
        }

        return 0.0F;
    }
}
