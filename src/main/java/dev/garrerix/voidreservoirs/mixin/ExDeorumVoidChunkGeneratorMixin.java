/*
 * Runs after the void generator's biome decoration for a chunk and places two data-driven features
 * in Overworld chunks: the reservoir and the mineral veins. Each feature's random is seeded from
 * the world seed, the chunk origin, its array index and the underground-ores step, so a given seed
 * and chunk always get the same placement. An id missing from the registry is skipped. A failure
 * in one feature is logged and does not stop the other feature or the rest of chunk generation.
 */
package dev.garrerix.voidreservoirs.mixin;

import dev.garrerix.voidreservoirs.VoidReservoirs;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.LegacyRandomSource;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(
    targets = "thedarkcolour.exdeorum.voidworld.VoidChunkGenerator",
    remap = false
)
public abstract class ExDeorumVoidChunkGeneratorMixin {
    private static final ResourceLocation IP_RESERVOIR =
            ResourceLocation.fromNamespaceAndPath("immersivepetroleum", "reservoir");

    private static final ResourceLocation IE_MINERAL_VEINS =
            ResourceLocation.fromNamespaceAndPath("immersiveengineering", "mineral_veins");

    /**
     * The array index is part of each feature's seed, so reordering these entries changes where
     * they are placed.
     */
    private static final ResourceLocation[] VOID_DATA_FEATURES = new ResourceLocation[]{
            IP_RESERVOIR,
            IE_MINERAL_VEINS
    };

    @Inject(method = "applyBiomeDecoration", at = @At("TAIL"), remap = false)
    private void voidreservoirs$runIeIpDataFeatures(
            WorldGenLevel level,
            ChunkAccess chunk,
            StructureManager structureManager,
            CallbackInfo ci
    ) {
        // In other dimensions the generator's decoration is left as it is.
        if (level.getLevel().dimension() != Level.OVERWORLD) {
            return;
        }

        Registry<PlacedFeature> placedFeatures = level.registryAccess().registryOrThrow(Registries.PLACED_FEATURE);
        // The cast works because the mixin is merged into the generator class at runtime.
        ChunkGenerator self = (ChunkGenerator) (Object) this;
        // The features are placed from the chunk's minimum X/Z corner at the bottom of the build
        // height.
        BlockPos origin = new BlockPos(
            chunk.getPos().getMinBlockX(),
            level.getMinBuildHeight(),
            chunk.getPos().getMinBlockZ()
        );

        // Seed each feature the way decoration seeds ore features, so placement is deterministic per chunk
        WorldgenRandom random = new WorldgenRandom(new LegacyRandomSource(0L));
        long decorationSeed = random.setDecorationSeed(level.getSeed(), origin.getX(), origin.getZ());
        int decorationStep = GenerationStep.Decoration.UNDERGROUND_ORES.ordinal();

        for (int index = 0; index < VOID_DATA_FEATURES.length; index++) {
            ResourceLocation id = VOID_DATA_FEATURES[index];
            // Ids that are not registered give null here and are skipped.
            PlacedFeature feature = placedFeatures.get(id);
            if (feature == null) {
                continue;
            }

            try {
                // Reseeding before each feature keeps the second feature's random stream
                // independent of how many values the first one drew.
                random.setFeatureSeed(decorationSeed, index, decorationStep);
                feature.place(level, self, random, origin);
            } catch (Throwable t) {
                VoidReservoirs.LOGGER.error("Failed to run void-world data feature {} in chunk {}", id, chunk.getPos(), t);
            }
        }
    }
}
