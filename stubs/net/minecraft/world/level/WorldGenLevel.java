// Stand-in for Minecraft's WorldGenLevel.
package net.minecraft.world.level;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;

public interface WorldGenLevel {
    ServerLevel getLevel();

    RegistryAccess registryAccess();

    int getMinBuildHeight();

    long getSeed();
}
