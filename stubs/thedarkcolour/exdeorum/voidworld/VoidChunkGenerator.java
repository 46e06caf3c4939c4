// Stand-in for Ex Deorum's VoidChunkGenerator: decorates nothing.
package thedarkcolour.exdeorum.voidworld;

import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.*;

public class VoidChunkGenerator extends ChunkGenerator {
    public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
    }
}
