/*
 * Runs one console session per case and checks the printed lines for the crop countdown display.
 * It covers the text in seconds or in minutes and seconds, the reset after each age gained and the
 * check mark at full age. It also covers the smoke when growth turns blocked and the display's
 * removal once the crop is broken or replaced.
 */
package plant.growth.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static plant.growth.com.Console.count;
import static plant.growth.com.Console.growths;
import static plant.growth.com.Console.run;

import java.util.List;

import org.junit.jupiter.api.Test;

class CropTimerTest {
    @Test
    void plantingShowsACountdownAndBreakingRemovesIt() throws Exception {
        // Only one display spawns: the wheat gets one and the sapling does not. Two seconds off
        // the 30-second stage leave 28s.
        String out = run(null, "place 0 64 0 OAK_SAPLING", "place 2 64 0 WHEAT", "wait 2", "look 2 64 0",
                "break 2 64 0", "look 2 64 0");

        assertEquals(1, count(out, "spawned"));
        assertTrue(out.contains("display: 28s\ndisplay 2.5 65.0 0.5 removed\nAIR in PLAINS, sky light 15, display: none"));
    }

    @Test
    void trackedCropGainsOneAgeEachStageTime() throws Exception {
        // After 29 seconds 1s remains. The 30th second gains an age and resets the display to 30s.
        String out = run(null, "place 0 64 0 WHEAT", "wait 29", "look 0 64 0", "wait 1", "look 0 64 0",
                "unload 0 0", "wait 30");

        assertTrue(out.contains("WHEAT age 0/7 in PLAINS, sky light 15, display: 1s"));
        // None in an unloaded chunk.
        assertEquals(1, count(out, "HAPPY_VILLAGER"));
        assertTrue(out.contains("HAPPY_VILLAGER x3 at 0.5 64.5 0.5\ndisplay 0.5 65.0 0.5: 30s\n"
                + "WHEAT age 1/7 in PLAINS, sky light 15, display: 30s"));
    }

    @Test
    void countdownShowsMinutesAndSeconds() throws Exception {
        // 90 seconds less 15 leave 75, printed as 1m15s. Another 30 seconds leave 45, printed with
        // no minutes part.
        String out = run("timer:\n  stage_time: 90\n", "place 0 64 0 WHEAT", "wait 15", "look 0 64 0",
                "wait 30", "look 0 64 0");

        assertTrue(out.contains("display: 1m15s"));
        assertTrue(out.contains("display: 45s"));
    }

    @Test
    void grownCropShowsTheCheckMarkAndStopsCounting() throws Exception {
        String out = run("timer:\n  stage_time: 0\n", "place 0 64 0 BEETROOTS FOREST", "wait 1", "look 0 64 0",
                "wait 4", "look 0 64 0");

        // Stage time 0 counts as 1: one stage a second, and the reset countdown reads 1s.
        assertTrue(out.contains("BEETROOTS age 1/3 in FOREST, sky light 15, display: 1s"));
        assertTrue(out.contains("BEETROOTS age 3/3 in FOREST, sky light 15, display: §a✔"));
        // Beetroots top out at age 3, so the five seconds give three bursts rather than five, and
        // the display then stays on the check mark.
        assertEquals(3, count(out, "HAPPY_VILLAGER"));
    }

    @Test
    void blockedCropSmokesOnceAndResumesItsCount() throws Exception {
        String out = run(null, "place 0 64 0 WHEAT", "wait 10", "time 13000", "wait 5", "time 0", "wait 1",
                "time 13000", "wait 1");

        // Once each time growing turns to blocked.
        assertEquals(2, count(out, "SMOKE"));
        // Ten seconds leave 20s, and the count holds there through five blocked night seconds. One
        // second of day brings it to 19s before the second night smokes again.
        assertTrue(out.contains(": 20s\nSMOKE x5 at 0.5 64.5 0.5\ndisplay 0.5 65.0 0.5: 19s\n"));
    }

    @Test
    void replacedCropLosesItsEntryAndDisplay() throws Exception {
        // Stone replaces the wheat through a place event, with no break event. The one-second wait
        // lets the scheduled tracker run before the look.
        String out = run(null, "place 0 64 0 WHEAT", "place 0 64 0 STONE", "wait 1", "look 0 64 0");

        assertTrue(out.contains("display 0.5 65.0 0.5 removed\nSTONE in PLAINS, sky light 15, display: none"));
    }

    @Test
    void disabledTimerTimesNoCrop() throws Exception {
        String out = run("timer:\n  enabled: false\n", "place 0 64 0 WHEAT", "grow 0 64 0", "wait 31",
                "look 0 64 0");

        // The forced grow still succeeds. No display spawns, and 31 seconds, more than a stage,
        // add no age beyond that grow.
        assertEquals(List.of("grew"), growths(out));
        assertFalse(out.contains("spawned"));
        assertTrue(out.contains("WHEAT age 1/7 in PLAINS, sky light 15, display: none"));
    }
}
