// Stand-in for Immersive Petroleum's DerrickLogic: the Well below a Derrick, or bedrock made one.
package flaxbeard.immersivepetroleum.common.blocks.multiblocks.logic;

import flaxbeard.immersivepetroleum.common.blocks.stone.WellBlock;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public class DerrickLogic {
    public static BlockPos createAndGetWell(Supplier<Level> levelSupplier, State state, BlockPos pos, boolean transferReservoir) {
        Level level = levelSupplier.get();
        for (BlockPos below = pos.below(); below.getY() >= level.getMinBuildHeight(); below = below.below()) {
            if (level.getBlockState(below).getBlock() == Blocks.BEDROCK) {
                level.setBlockAndUpdate(below, BuiltInRegistries.BLOCK.get(new ResourceLocation("immersivepetroleum", "well")).defaultBlockState());
            }
            if (level.getBlockState(below).getBlock() instanceof WellBlock) {
                return below;
            }
        }
        return null;
    }

    public static class State {
    }
}
