// Stand-in for Minecraft's ChunkGenerator.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.*;

public class ChunkGenerator {
    /**
     * This is empty in this stub, whereas Minecraft's version places the chunk's structures and
     * biome features.
     */
    public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
    }
}
