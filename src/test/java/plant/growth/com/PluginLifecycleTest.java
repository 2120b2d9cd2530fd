/*
 * Runs one short console session and checks the plug-in's whole life. It expects the enable
 * message, a copy of the bundled config that matches the source file exactly, and a countdown
 * update. It then expects the display's removal just before the disable message that ends the
 * output.
 */
package plant.growth.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class PluginLifecycleTest {
    @Test
    void startsFromPluginYmlAndStopsCleanly() throws Exception {
        String out = Console.run(null, "place 0 64 0 WHEAT", "wait 1");

        assertTrue(out.contains("GlobalSystemPlantGrowth enabled!"));
        assertEquals(Files.readString(Path.of("src/main/resources/config.yml")), Files.readString(Console.CONFIG));
        // The place listener took the crop in and the scheduled tracker counted it down.
        assertTrue(out.contains("display 0.5 65.0 0.5: 29s"));
        assertTrue(out.endsWith("display 0.5 65.0 0.5 removed\n"
                + "[GlobalSystemPlantGrowth] INFO: GlobalSystemPlantGrowth disabled!\n"));
    }
}
