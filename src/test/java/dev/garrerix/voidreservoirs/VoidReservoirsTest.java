/*
 * Checks the mod's behaviour through stubbed game, library and loader classes, often expecting
 * results that the stubs' own code cannot give, such as exactly 1.0 from
 * ReservoirHandler.getValueOf. Before each test the mod is built with a fresh event bus and a
 * ModContainer over an empty temporary folder. Tests then change the static config values with
 * set, and they build ServerLevels on seed 42 whose registry access holds only this instance's
 * placed-feature registry.
 */
package dev.garrerix.voidreservoirs;

import static dev.garrerix.voidreservoirs.VoidReservoirsConfig.*;
import static flaxbeard.immersivepetroleum.api.reservoir.ReservoirHandler.getValueOf;
import static net.minecraft.world.level.Level.*;
import static org.junit.jupiter.api.Assertions.*;

import flaxbeard.immersivepetroleum.common.blocks.multiblocks.logic.DerrickLogic;
import flaxbeard.immersivepetroleum.common.blocks.stone.WellBlock;

import java.nio.file.*;
import java.util.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.MixinHost;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.junit.platform.launcher.*;

import thedarkcolour.exdeorum.voidworld.VoidChunkGenerator;

public class VoidReservoirsTest {
    // Boots the mixin host before JUnit loads any test class
    public static class MixinHostSession implements LauncherSessionListener {
        public void launcherSessionOpened(LauncherSession session) {
            MixinHost.boot();
        }
    }

    /**
     * JUnit gives each test a new empty folder, so there is no config file unless the test writes
     * one.
     */
    @TempDir
    Path configFolder;
    private final Registry<PlacedFeature> features = new Registry<>(null);
    private final List<List<Object>> placed = new ArrayList<>();

    // With no config file, every value is its default
    @BeforeEach
    void loadMod() {
        // Because this runs before every test, it also puts the defaults back over any values that
        // an earlier test changed with set.
        new VoidReservoirs(BusBuilder.builder().build(), new ModContainer(VoidReservoirs.MODID, configFolder));
    }

    private ServerLevel level(ResourceKey<Level> dimension, ChunkGenerator generator) {
        // Seed 42 makes every level built here draw the same random values, and registryOrThrow
        // finds only the placed-feature registry.
        return new ServerLevel(dimension, generator, new RegistryAccess(Map.of(Registries.PLACED_FEATURE, features)), 42L);
    }

    private ServerLevel voidOverworld() {
        return level(OVERWORLD, new VoidChunkGenerator());
    }

    @Test
    void serverConfigFile() throws Exception {
        Files.writeString(configFolder.resolve("voidreservoirs-server.toml"),
                "[voidReservoirs]\noneReservoirPerChunk = true\nreservoirSpacingChunks = 1\nvoidWellDestroyProgress = 0.5");
        // The mod is loaded a second time because the run before this test found no file.
        loadMod();
        assertTrue(ONE_RESERVOIR_PER_CHUNK.get());
        // The file gave 1, so the spec's correction must have replaced it, and 2 is expected back.
        assertEquals(2, RESERVOIR_SPACING_CHUNKS.get());
        assertEquals(0.5D, VOID_WELL_DESTROY_PROGRESS.get());
    }

    @Test
    void gridMask() {
        // The stub alone gives 0.9 × sin(-0.4) × cos(-0.4), about -0.32, here and 0 at (0, 0), so
        // an exact 1.0 or -1.0 must come from patched code.
        assertEquals(1.0D, getValueOf(voidOverworld(), -16, -16));
        assertEquals(-1.0D, getValueOf(voidOverworld(), 0, 0));
        RESERVOIR_RADIUS_BLOCKS.set(100);
        assertEquals(-1.0D, getValueOf(voidOverworld(), 31, 16));
    }

    @Test
    void oneReservoirPerChunk() {
        ONE_RESERVOIR_PER_CHUNK.set(true);
        assertEquals(1.0D, getValueOf(voidOverworld(), -2, -15));
        assertEquals(-1.0D, getValueOf(voidOverworld(), 16, 5));
        assertEquals(-1.0D, getValueOf(voidOverworld(), 15, 5));
    }

    @Test
    void ipOwnValueOutsideVoidOverworld() {
        for (Level level : List.of(level(NETHER, new VoidChunkGenerator()), level(OVERWORLD, new ChunkGenerator()), new Level(OVERWORLD))) {
            assertNotEquals(1.0D, getValueOf(level, 16, 16));
        }
        DENSE_VOID_RESERVOIRS.set(false);
        assertNotEquals(1.0D, getValueOf(voidOverworld(), 16, 16));
    }

    private void decorate(ServerLevel level) {
        // Chunk (2, -3) starts at block x 32, z -48, which together with y -64 makes the origin
        // asserted below.
        level.getChunkSource().getGenerator().applyBiomeDecoration(level, () -> new ChunkPos(2, -3), null);
    }

    private void recordPlacements(String namespace, String path) {
        features.register(new ResourceLocation(namespace, path), (level, generator, random, origin) -> placed.add(List.of(path, origin, random.nextLong())));
    }

    @Test
    void dataFeaturesOncePerVoidOverworldChunk() {
        recordPlacements("immersiveengineering", "mineral_veins");
        decorate(voidOverworld());
        features.register(new ResourceLocation("immersivepetroleum", "reservoir"), (level, generator, random, origin) -> {
            throw new IllegalStateException();
        });
        decorate(voidOverworld());
        // Decoration must finish with the throwing reservoir registered and add just one entry,
        // which is the veins again.
        assertEquals(2, placed.size());
        recordPlacements("immersivepetroleum", "reservoir");
        decorate(voidOverworld());
        decorate(level(NETHER, new VoidChunkGenerator()));
        assertEquals(List.of("reservoir", new BlockPos(32, -64, -48)), placed.get(2).subList(0, 2));
        assertNotEquals(placed.get(2).get(2), placed.get(0).get(2));
        // Entries 1 and 3 equal entry 0, origin and random value included, which fits every level
        // here using seed 42. The reservoir is recorded ahead of the veins in the third call, and
        // the Nether call adds nothing, so there are four entries.
        assertEquals(List.of(placed.get(0), placed.get(0), placed.get(2), placed.get(0)), placed);
    }

    private BlockPos createAndGetWell(Level level, int x) {
        return DerrickLogic.createAndGetWell(() -> level, null, new BlockPos(x, 70, 0), false);
    }

    @Test
    void derrickWellAnchor() {
        // The well is registered because the DerrickLogic stub looks it up by id, and an unknown
        // id gives the AIR default. BLOCK is static, so the entry stays for later tests.
        BuiltInRegistries.BLOCK.register(new ResourceLocation("immersivepetroleum", "well"), new WellBlock());
        ServerLevel level = voidOverworld();
        // On its own the stub scans down through air and returns null, so a well at the floor, y
        // -64, must come from patched code.
        assertEquals(new BlockPos(0, -64, 0), createAndGetWell(level, 0));
        level.setBlockAndUpdate(new BlockPos(1, 10, 0), Blocks.BEDROCK.defaultBlockState());
        createAndGetWell(level, 1);
        assertTrue(level.getBlockState(new BlockPos(1, -64, 0)).isAir());
        level.setBlockAndUpdate(new BlockPos(2, -64, 0), new Block().defaultBlockState());
        assertNull(createAndGetWell(level, 2));
        VOID_DERRICK_WELL_Y.set(200);
        // Even with the configured Y far above the derrick at y 70, the well is expected right
        // below it, at 69.
        assertEquals(new BlockPos(3, 69, 0), createAndGetWell(level, 3));
        VOID_DERRICK_CREATES_WELL.set(false);
        assertNull(createAndGetWell(level, 4));
    }

    private float destroyProgress(ResourceKey<Level> dimension) {
        // A plain Level with no chunk generator is expected to count as the overworld here by
        // dimension alone, unlike in the getValueOf checks.
        return new WellBlock().getDestroyProgress(null, null, new Level(dimension), null);
    }

    @Test
    void wellBreakableInOverworld() {
        assertEquals(0.01F, destroyProgress(OVERWORLD));
        assertEquals(0.0F, destroyProgress(NETHER));
        VOID_WELL_BREAKABLE.set(false);
        assertEquals(0.0F, destroyProgress(OVERWORLD));
    }
}
