// Example start, doing NeoForge's part; its argument is the server config folder.
package example;

import dev.garrerix.voidreservoirs.VoidReservoirs;

import flaxbeard.immersivepetroleum.api.reservoir.ReservoirHandler;
import flaxbeard.immersivepetroleum.common.blocks.multiblocks.logic.DerrickLogic;
import flaxbeard.immersivepetroleum.common.blocks.stone.WellBlock;

import java.nio.file.Path;
import java.util.Map;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.loading.MixinHost;

import thedarkcolour.exdeorum.voidworld.VoidChunkGenerator;

public final class VoidReservoirsExample {
    public static void main(String[] args) {
        MixinHost.boot();
        Server.run(Path.of(args[0]));
    }

    // Apart from main, so that no class a mixin targets loads before the host boots
    private static final class Server {
        private static void run(Path configFolder) {
            new VoidReservoirs(BusBuilder.builder().build(), new ModContainer(VoidReservoirs.MODID, configFolder));
            WellBlock well = BuiltInRegistries.BLOCK.register(new ResourceLocation("immersivepetroleum", "well"), new WellBlock());
            Registry<PlacedFeature> features = new Registry<>(null);
            for (String[] id : new String[][]{{"immersivepetroleum", "reservoir"}, {"immersiveengineering", "mineral_veins"}}) {
                features.register(new ResourceLocation(id[0], id[1]), (level, generator, random, origin) -> {
                    System.out.println("Placed " + id[1] + " at " + origin);
                    return true;
                });
            }
            ServerLevel level = new ServerLevel(Level.OVERWORLD, new VoidChunkGenerator(), new RegistryAccess(Map.of(Registries.PLACED_FEATURE, features)), 42L);
            for (int chunk = 0; chunk < 4; chunk++) {
                ChunkPos pos = new ChunkPos(chunk / 2, chunk % 2);
                level.getChunkSource().getGenerator().applyBiomeDecoration(level, () -> pos, null);
            }
            for (int z = 0; z < 32; z++) {
                StringBuilder row = new StringBuilder();
                for (int x = 0; x < 32; x++) {
                    row.append(ReservoirHandler.getValueOf(level, x, z) > 0 ? '#' : '.');
                }
                System.out.println(row);
            }
            BlockPos wellPos = DerrickLogic.createAndGetWell(() -> level, null, new BlockPos(8, 64, 8), false);
            System.out.println("Derrick's Well at " + wellPos + ", destroy progress " + well.getDestroyProgress(null, null, level, wellPos));
        }
    }
}
