/*
 * Forces growth ticks with grow commands in console sessions and reads the grew or cancelled
 * outcomes in order. It checks which growth gets through by biome, by altitude bounds, by sunlight
 * in the day and by greenhouse light. It also checks the config overrides for biomes, sunlight,
 * the greenhouse block and sapling splitting.
 */
package plant.growth.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static plant.growth.com.Console.growths;
import static plant.growth.com.Console.run;

import java.util.List;

import org.junit.jupiter.api.Test;

class GrowthGateTest {
    @Test
    void cropGrowsInItsBiomeAndRestartsItsCountdown() throws Exception {
        String out = run(null, "place 0 64 0 WHEAT", "place 2 64 0 WHEAT DESERT", "wait 10",
                "grow 0 64 0", "grow 2 64 0", "wait 1", "look 0 64 0", "place 4 64 0 SUGAR_CANE", "grow 4 64 0");

        assertEquals(List.of("grew", "cancelled", "cancelled"), growths(out));
        // Ten seconds leave 20s on the count. The grow resets it to 30s, and the one-second wait
        // brings it to 29s.
        assertTrue(out.contains("WHEAT age 1/7 in PLAINS, sky light 15, display: 29s"));
    }

    @Test
    void altitudeBoundsAreInclusive() throws Exception {
        String out = run(null, "place 0 63 0 WHEAT", "place 2 120 0 WHEAT", "place 4 62 0 WHEAT",
                "grow 0 63 0", "grow 2 120 0", "grow 4 62 0");

        // Heights 63 and 120 both grow, while 62, one below the lower bound, is cancelled.
        assertEquals(List.of("grew", "grew", "cancelled"), growths(out));
    }

    @Test
    void configuredBiomesReplaceTheBuiltInOnes() throws Exception {
        String out = run("biomes:\n  WHEAT: [desert, NOPE]\n  CARROT: []\n",
                "place 0 64 0 WHEAT DESERT", "place 2 64 0 WHEAT", "place 4 64 0 CARROTS DESERT",
                "grow 0 64 0", "grow 2 64 0", "grow 4 64 0");

        // Lower-case desert still lets wheat grow there, and plains wheat is now cancelled.
        // Carrots are cancelled even in desert under the CARROT key's empty list, and the unknown
        // name only draws a warning.
        assertEquals(List.of("grew", "cancelled", "cancelled"), growths(out));
        assertTrue(out.contains("WARNING: Invalid biome in config: NOPE"));
    }

    @Test
    void sunlightByDayOrGreenhouseLightWithinTheRadius() throws Exception {
        String out = run(null, "place 0 64 0 WHEAT", "place 10 64 0 WHEAT", "place 10 66 0 STONE",
                "place 20 64 0 WHEAT", "place 25 64 0 SHROOMLIGHT", "place 40 64 0 WHEAT", "place 46 64 0 SHROOMLIGHT",
                "grow 0 64 0", "grow 10 64 0", "time 13000", "grow 0 64 0", "grow 20 64 0", "grow 40 64 0");

        // Stone two blocks up gives sky light 0, so that crop is cancelled. At time 13000, past
        // 12000, the open crop is cancelled too. A shroomlight 5 blocks away on x still lights its
        // crop and one 6 away does not, so the default radius comes out at 5.
        assertEquals(List.of("grew", "cancelled", "cancelled", "grew", "cancelled"), growths(out));
    }

    @Test
    void roofedCropGrowsWhenSunlightIsNotRequired() throws Exception {
        String out = run("settings:\n  require_sunlight: false\n",
                "place 0 64 0 WHEAT", "place 0 66 0 STONE", "grow 0 64 0");

        assertEquals(List.of("grew"), growths(out));
    }

    @Test
    void unknownGreenhouseBlockFallsBackToShroomlight() throws Exception {
        String out = run("greenhouse:\n  block: NOPE\n",
                "place 0 64 0 WHEAT", "place 3 64 0 SHROOMLIGHT", "time 13000", "grow 0 64 0");

        assertEquals(List.of("grew"), growths(out));
    }

    @Test
    void saplingBiomeGateFollowsSplitTreesByBiome() throws Exception {
        assertEquals(List.of("cancelled"), growths(run(null, "place 0 64 0 OAK_SAPLING DESERT", "grow 0 64 0")));

        String out = run("settings:\n  split_trees_by_biome: false\n", "place 0 64 0 OAK_SAPLING DESERT",
                "place 2 62 0 OAK_SAPLING", "place 4 64 0 OAK_SAPLING", "place 4 66 0 STONE",
                "grow 0 64 0", "grow 2 62 0", "grow 4 64 0", "look 0 64 0");

        // With the split off, the desert sapling grows into a log. The altitude and sunlight gates
        // still cancel the low sapling and the roofed one.
        assertEquals(List.of("grew", "cancelled", "cancelled"), growths(out));
        assertTrue(out.contains("OAK_LOG in DESERT"));
    }
}
