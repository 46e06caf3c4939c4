/*
 * Builds one server config spec in a static initializer. Every entry is defined inside a single
 * "voidReservoirs" section opened by push and closed by pop, then build() produces SERVER_SPEC,
 * which the mod registers. Other classes keep no copies and call get() on these public handles
 * each time they need a value. Integer and double entries carry ranges, and the callers clamp some
 * of them further.
 */
package dev.garrerix.voidreservoirs;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class VoidReservoirsConfig {
    public static final ModConfigSpec SERVER_SPEC;

    /**
     * When false, the mask returns null and the reservoir noise is never overridden.
     */
    public static final ModConfigSpec.BooleanValue DENSE_VOID_RESERVOIRS;
    /**
     * Chooses which of the mask's two shapes is used. When true, the spacing and radius entries
     * are not read.
     */
    public static final ModConfigSpec.BooleanValue ONE_RESERVOIR_PER_CHUNK;
    /**
     * The range 1..7 keeps at least a 2-block-wide island, since 16 - 2 * 7 = 2, and keeps at
     * least a 1-block gap between neighbouring chunks.
     */
    public static final ModConfigSpec.IntValue CHUNK_RESERVOIR_MARGIN_BLOCKS;
    /**
     * The minimum of 2 matches the Math.max(2, ...) in the mask, so a cell is always at least 32
     * blocks wide.
     */
    public static final ModConfigSpec.IntValue RESERVOIR_SPACING_CHUNKS;
    /**
     * The mask lowers this to half the cell minus 2. With spacing 2 the radius is at most 14, and
     * values up to 1024 only take effect with wide spacing.
     */
    public static final ModConfigSpec.IntValue RESERVOIR_RADIUS_BLOCKS;
    /**
     * Only gates the Derrick hook. Reservoir generation does not read it.
     */
    public static final ModConfigSpec.BooleanValue VOID_DERRICK_CREATES_WELL;
    /**
     * The Derrick hook clamps this value between the level's minimum build height and the block
     * below the Derrick.
     */
    public static final ModConfigSpec.IntValue VOID_DERRICK_WELL_Y;
    /**
     * When false, the Well mixin returns 0 progress everywhere.
     */
    public static final ModConfigSpec.BooleanValue VOID_WELL_BREAKABLE;
    /**
     * Narrowed to float when read. At 1.0 the block breaks in a single tick, and at 0.001 it needs
     * 1000 ticks.
     */
    public static final ModConfigSpec.DoubleValue VOID_WELL_DESTROY_PROGRESS;

    static {
        // All define calls must come between push and pop and before build, or the entries land
        // outside the section or are missing from the spec.
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("voidReservoirs");

        DENSE_VOID_RESERVOIRS = builder
            .comment(
                "Overrides Immersive Petroleum's sparse reservoir noise mask in detected void Overworld chunks.",
                "IP's normal reservoir type selection, capacities, recipe/KubeJS data, and saved-data storage still handle the actual reservoir."
            )
            .define("denseVoidReservoirs", true);

        ONE_RESERVOIR_PER_CHUNK = builder
            .comment(
                "Chunk-random mode for detected void Overworld generation.",
                "When true, each generated chunk gets its own disconnected reservoir island.",
                "Immersive Petroleum still chooses the reservoir fluid/type from its normal weighted reservoir definitions, so KubeJS weights still apply.",
                "When true, reservoirSpacingChunks and reservoirRadiusBlocks are ignored."
            )
            .define("oneReservoirPerChunk", false);

        CHUNK_RESERVOIR_MARGIN_BLOCKS = builder
            .comment(
                "Empty border left around each chunk-sized reservoir island in oneReservoirPerChunk mode.",
                "Default 1 means the reservoir covers a 14x14 area inside each chunk, leaving a 1-block gap so neighboring chunks do not merge."
            )
            .defineInRange("chunkReservoirMarginBlocks", 1, 1, 7);

        RESERVOIR_SPACING_CHUNKS = builder
            .comment(
                "Distance between dense reservoir island centers, measured in chunks, only for detected void Overworld generation.",
                "Ignored when oneReservoirPerChunk is true.",
                "2 is the minimum and default: roughly every other chunk-ish.",
                "Higher values make reservoirs farther apart. Examples: 3, 4, 8."
            )
            .defineInRange("reservoirSpacingChunks", 2, 2, 128);

        RESERVOIR_RADIUS_BLOCKS = builder
            .comment(
                "Radius of each generated dense reservoir island in blocks/columns.",
                "Default 14 creates compact islands with gaps when spacing is 2 chunks.",
                "The effective radius is automatically capped below half the spacing so islands do not merge into an infinite connected blob."
            )
            .defineInRange("reservoirRadiusBlocks", 14, 4, 1024);

        VOID_DERRICK_CREATES_WELL = builder
            .comment(
                "Lets Immersive Petroleum Derricks create a Well anchor in detected void Overworlds when no bedrock or existing Well exists below the drill column.",
                "This fixes the modern IP Derrick -> Well -> Pumpjack chain in true void worlds without placing fake bedrock."
            )
            .define("voidDerrickCreatesWell", true);

        VOID_DERRICK_WELL_Y = builder
            .comment(
                "Absolute Y level where the compatibility Well block is created for void-world Derricks.",
                "The value is clamped to the dimension's min build height and to below the Derrick drill position.",
                "Default -64 mimics vanilla Overworld bedrock. Raising this value reduces required pipe/concrete/water distance in skyblock packs."
            )
            .defineInRange("voidDerrickWellY", -64, -2032, 2032);

        VOID_WELL_BREAKABLE = builder
            .comment(
                "Makes Immersive Petroleum's hidden Well block non-creative-breakable in the Overworld.",
                "This is mainly for void worlds where the compat mod creates the Well directly instead of converting real bedrock.",
                "The block still drops nothing. Disable this if you want IP Wells to remain fully unbreakable."
            )
            .define("voidWellBreakable", true);

        VOID_WELL_DESTROY_PROGRESS = builder
            .comment(
                "Mining progress per tick for a breakable IP Well block.",
                "0.01 is about five seconds of mining. Higher is faster, lower is slower."
            )
            .defineInRange("voidWellDestroyProgress", 0.01D, 0.001D, 1.0D);

        builder.pop();

        // Runs after every handle above is assigned, so the spec includes all nine entries.
        SERVER_SPEC = builder.build();
    }

    private VoidReservoirsConfig() {
    }
}
