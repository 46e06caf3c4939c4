// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerLevel extends Level implements WorldGenLevel {
    private final ServerChunkCache chunkSource;
    private final RegistryAccess registryAccess;
    private final long seed;

    public ServerLevel(ResourceKey<Level> dimension, ChunkGenerator generator, RegistryAccess registryAccess, long seed) {
        super(dimension);
        this.chunkSource = new ServerChunkCache(generator);
        this.registryAccess = registryAccess;
        this.seed = seed;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    public ServerLevel getLevel() {
        return this;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public long getSeed() {
        return seed;
    }
}
