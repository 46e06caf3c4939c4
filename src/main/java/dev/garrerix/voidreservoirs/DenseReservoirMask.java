/*
 * Replaces the reservoir noise value for one block column in supported void Overworlds: 1.0 marks
 * a column inside a reservoir island and -1.0 one outside it. Null means no override.
 * getOverrideValue checks the feature toggle and the world first, then uses either the per-chunk
 * square or the spaced circular grid, as the config selects.
 */
package dev.garrerix.voidreservoirs;

import net.minecraft.world.level.Level;

public final class DenseReservoirMask {
    private DenseReservoirMask() {
    }

    /**
     * Returns null when the toggle is off or the level is not a supported void Overworld, so the
     * caller keeps its own value.
     */
    public static Double getOverrideValue(Level level, int x, int z) {
        if (!VoidReservoirsConfig.DENSE_VOID_RESERVOIRS.get()) {
            return null;
        }

        if (!VoidWorldCompat.isSupportedVoidOverworld(level)) {
            return null;
        }

        if (VoidReservoirsConfig.ONE_RESERVOIR_PER_CHUNK.get()) {
            return getChunkRandomValue(x, z);
        }

        return getDenseGridValue(x, z);
    }

    private static Double getChunkRandomValue(int x, int z) {
        int margin = VoidReservoirsConfig.CHUNK_RESERVOIR_MARGIN_BLOCKS.get();

        // floorMod keeps local coordinates in 0..15 for negative positions: x = -1 gives 15, where
        // % would give -1.
        int localX = Math.floorMod(x, 16);
        int localZ = Math.floorMod(z, 16);

        // With margin 1, local 1..14 on both axes is inside, giving a 14x14 square. With margin 7,
        // only 7..8 is inside, giving 2x2.
        boolean insideChunkIsland = localX >= margin && localX < 16 - margin && localZ >= margin && localZ < 16 - margin;
        return insideChunkIsland ? 1.0D : -1.0D;
    }

    private static Double getDenseGridValue(int x, int z) {
        int spacingChunks = VoidReservoirsConfig.RESERVOIR_SPACING_CHUNKS.get();
        int cellSize = Math.max(2, spacingChunks) * 16;

        // Keep islands smaller than half a cell so neighbouring islands never touch
        int configuredRadius = VoidReservoirsConfig.RESERVOIR_RADIUS_BLOCKS.get();
        int maxSafeRadius = Math.max(1, (cellSize / 2) - 2);
        int radius = Math.max(1, Math.min(configuredRadius, maxSafeRadius));

        // Offsets are measured from the cell centre. With spacing 2, cellSize is 32 and x = 40
        // gives 8 - 16 = -8.
        int dx = Math.floorMod(x, cellSize) - (cellSize / 2);
        int dz = Math.floorMod(z, cellSize) - (cellSize / 2);

        int distanceSquared = dx * dx + dz * dz;
        // With cellSize 32, the radius is capped at 14, so dx = -8 and dz = 10 give 164 <= 196,
        // which is inside.
        return distanceSquared <= radius * radius ? 1.0D : -1.0D;
    }
}
