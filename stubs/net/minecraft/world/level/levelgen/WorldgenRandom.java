// Stand-in for Minecraft's WorldgenRandom.
package net.minecraft.world.level.levelgen;

import net.minecraft.util.RandomSource;

public class WorldgenRandom implements RandomSource {
    private final RandomSource source;

    public WorldgenRandom(RandomSource source) {
        this.source = source;
    }

    public void setSeed(long seed) {
        source.setSeed(seed);
    }

    public long nextLong() {
        return source.nextLong();
    }

    public long setDecorationSeed(long levelSeed, int minBlockX, int minBlockZ) {
        setSeed(levelSeed);
        long seed = minBlockX * (nextLong() | 1L) + minBlockZ * (nextLong() | 1L) ^ levelSeed;
        setSeed(seed);
        return seed;
    }

    public void setFeatureSeed(long decorationSeed, int index, int step) {
        setSeed(decorationSeed + index + 10000L * step);
    }
}
