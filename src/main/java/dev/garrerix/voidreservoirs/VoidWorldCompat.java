/*
 * Decides whether a level is the server-side Overworld produced by the one void chunk generator
 * named here. The reservoir mask and the Derrick hook both use it as their world check.
 */
package dev.garrerix.voidreservoirs;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.ChunkGenerator;

public final class VoidWorldCompat {
    public static final String EX_DEORUM_VOID_GENERATOR = "thedarkcolour.exdeorum.voidworld.VoidChunkGenerator";

    private VoidWorldCompat() {
    }

    public static boolean isSupportedVoidOverworld(Level level) {
        // Client-side levels fail this check, so neither override runs on the client.
        if (!(level instanceof ServerLevel serverLevel)) {
            return false;
        }

        if (serverLevel.dimension() != Level.OVERWORLD) {
            return false;
        }

        // Compared by class name so Ex Deorum is not needed at compile time
        ChunkGenerator generator = serverLevel.getChunkSource().getGenerator();
        // The class name must match exactly, so a subclass of that generator is not detected.
        return generator != null && EX_DEORUM_VOID_GENERATOR.equals(generator.getClass().getName());
    }
}
