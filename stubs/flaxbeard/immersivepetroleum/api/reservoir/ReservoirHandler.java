// Stand-in for Immersive Petroleum's ReservoirHandler: its own sparse value, a smooth field in (-1, 1).
package flaxbeard.immersivepetroleum.api.reservoir;

import net.minecraft.world.level.Level;

public class ReservoirHandler {
    public static double getValueOf(Level level, int x, int z) {
        return 0.9D * Math.sin(x / 40.0D) * Math.cos(z / 40.0D);
    }
}
