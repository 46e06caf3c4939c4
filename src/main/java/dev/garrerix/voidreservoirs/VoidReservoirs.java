/*
 * Mod entry point: the loader constructs it, and it registers the server config spec so the get()
 * reads in the other classes return this mod's server config values.
 */
package dev.garrerix.voidreservoirs;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(VoidReservoirs.MODID)
public final class VoidReservoirs {
    public static final String MODID = "voidreservoirs";
    public static final Logger LOGGER = LogUtils.getLogger();

    public VoidReservoirs(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.SERVER, VoidReservoirsConfig.SERVER_SPEC);
        LOGGER.info("Void Reservoirs NeoForge compat loaded");
    }
}
