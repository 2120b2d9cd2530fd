/*
 * Drives timed growth. Each tracked crop location holds a countdown, a maturity flag and a
 * floating text display, and a task repeating every 20 ticks advances each loaded crop by one age
 * stage once its countdown reaches the configured stage time while its rules pass. track adds
 * entries, and the grow listener calls it; resetTimer restarts a countdown after a vanilla stage;
 * entries drop out once the block changes. start must be called before any ticking happens, and
 * stop cancels the task, removes every display and empties the map.
 */
package plant.growth.com.tracker;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Display;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.TextDisplay;

import plant.growth.com.GlobalSystemPlantGrowth;
import plant.growth.com.config.ConfigManager;
import plant.growth.com.crop.CropManager;
import plant.growth.com.crop.CropType;

public class CropTracker implements Runnable {
    private final GlobalSystemPlantGrowth plugin;
    private final ConfigManager configManager;
    private final CropManager cropManager;

    /**
     * Keys come from block.getLocation(), so the same block always maps to the same key; run
     * removes entries through the map's iterator while walking it.
     */
    private final Map<Location, TrackedCrop> crops = new ConcurrentHashMap<>();
    /**
     * -1 means no task is scheduled, so a second stop skips the cancel.
     */
    private int taskId = -1;

    private static class TrackedCrop {
        final CropType type;
        /**
         * Seconds counted toward the next stage, set back to 0 on a timed advance or a vanilla
         * stage.
         */
        int elapsedTime;
        /**
         * Records that the ✔ is already shown, so the text is written once rather than on every
         * tick.
         */
        boolean fullyGrown;
        /**
         * Starts true, so a crop that is blocked on its first check emits smoke once; smoke
         * repeats only after the crop could grow again.
         */
        boolean lastTickCouldGrow;
        TextDisplay hologram;

        TrackedCrop(CropType type) {
            this.type = type;
            this.elapsedTime = 0;
            this.fullyGrown = false;
            this.lastTickCouldGrow = true;
        }
    }

    public CropTracker(GlobalSystemPlantGrowth plugin, ConfigManager configManager, CropManager cropManager) {
        this.plugin = plugin;
        this.configManager = configManager;
        this.cropManager = cropManager;
    }

    public void start() {
        // Runs on the main thread with no delay and then every 20 ticks, so elapsedTime counts
        // seconds at the normal tick rate.
        taskId = Bukkit.getScheduler().runTaskTimer(plugin, this, 0L, 20L).getTaskId();
    }

    public void stop() {
        if (taskId != -1) {
            Bukkit.getScheduler().cancelTask(taskId);
            taskId = -1;
        }
        for (TrackedCrop crop : crops.values()) {
            if (crop.hologram != null && !crop.hologram.isDead()) {
                crop.hologram.remove();
            }
        }
        crops.clear();
    }

    public void track(Block block) {
        CropType type = CropType.fromMaterial(block.getType());
        // With the timer off no crop is taken in, so none gets a display or timed stages.
        if (type == null || !configManager.isTimerEnabled()) return;

        Location loc = block.getLocation();
        // A repeated call for the same block keeps the first entry and its countdown.
        if (crops.containsKey(loc)) return;

        TrackedCrop crop = new TrackedCrop(type);
        crop.hologram = createHologram(block);
        crops.put(loc, crop);
    }

    public void untrack(Block block) {
        Location loc = block.getLocation();
        TrackedCrop crop = crops.remove(loc);
        if (crop != null && crop.hologram != null && !crop.hologram.isDead()) {
            crop.hologram.remove();
        }
    }

    public boolean isTracked(Block block) {
        return crops.containsKey(block.getLocation());
    }

    public void resetTimer(Block block) {
        Location loc = block.getLocation();
        TrackedCrop crop = crops.get(loc);
        if (crop != null) {
            // Unknown locations are ignored.
            crop.elapsedTime = 0;
        }
    }

    @Override
    public void run() {
        Iterator<Map.Entry<Location, TrackedCrop>> it = crops.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<Location, TrackedCrop> entry = it.next();
            Location loc = entry.getKey();
            TrackedCrop crop = entry.getValue();

            // Entries in unloaded chunks keep their count and are not advanced. Checked before the
            // block is fetched, as fetching it would load the chunk again.
            if (!loc.getWorld().isChunkLoaded(loc.getBlockX() >> 4, loc.getBlockZ() >> 4)) continue;

            Block block = loc.getBlock();

            // The block was broken or replaced, for example wheat harvested to air, so the entry
            // and its display are dropped.
            if (block.getType() != crop.type.getMaterial()) {
                removeHologram(crop.hologram);
                it.remove();
                continue;
            }

            // The display is not saved with the chunk, so one is spawned again once it is back.
            if (crop.hologram.isDead()) {
                crop.hologram = createHologram(block);
                // Clearing the flag makes the mature branch below write ✔ onto the new display.
                crop.fullyGrown = false;
            }

            // Mature crops are neither counted down nor checked against the rules.
            if (isFullyGrown(block)) {
                if (!crop.fullyGrown) {
                    crop.fullyGrown = true;
                    updateHologram(crop.hologram, "§a✔");
                }
                continue;
            }

            crop.fullyGrown = false;

            boolean canGrow = cropManager.canGrow(block, crop.type);

            if (canGrow) {
                int stageTime = configManager.getTimerStageTime();
                crop.elapsedTime++;

                // Example with stage_time 30: elapsedTime climbs from 1 to 29 while the display
                // shows 29s down to 1s, and on the 30th run the crop gains one age and the count
                // restarts.
                if (crop.elapsedTime >= stageTime) {
                    advanceCrop(block);
                    crop.elapsedTime = 0;

                    loc.getWorld().spawnParticle(Particle.HAPPY_VILLAGER,
                            loc.clone().add(0.5, 0.5, 0.5), 3, 0.3, 0.3, 0.3, 0.01);

                    if (isFullyGrown(block)) {
                        crop.fullyGrown = true;
                        updateHologram(crop.hologram, "§a✔");
                    } else {
                        // Shows the full stage time again because the countdown has just
                        // restarted.
                        updateHologram(crop.hologram, stageTime + "s");
                    }
                } else {
                    int remaining = Math.max(0, stageTime - crop.elapsedTime);
                    if (remaining > 0) {
                        int seconds = remaining;
                        // For 90 seconds remaining, minutes is 1 and seconds is 30, giving
                        // "1m30s"; below 60 only the seconds are shown.
                        int minutes = seconds / 60;
                        seconds %= 60;
                        String text = minutes > 0
                                ? minutes + "m" + seconds + "s"
                                : seconds + "s";
                        updateHologram(crop.hologram, text);
                    } else {
                        updateHologram(crop.hologram, "0s");
                    }
                }

                if (!crop.lastTickCouldGrow) {
                    crop.lastTickCouldGrow = true;
                }
            } else {
                // Smoke marks only the change from growable to blocked, and elapsedTime keeps its
                // value while the crop is blocked.
                if (crop.lastTickCouldGrow) {
                    crop.lastTickCouldGrow = false;

                    loc.getWorld().spawnParticle(Particle.SMOKE,
                            loc.clone().add(0.5, 0.5, 0.5), 5, 0.3, 0.3, 0.3, 0.01);
                }
            }
        }
    }

    private boolean isFullyGrown(Block block) {
        BlockData data = block.getBlockData();
        if (data instanceof Ageable ageable) {
            // Non-ageable blocks never count as mature, so they are always timed.
            return ageable.getAge() >= ageable.getMaximumAge();
        }
        return false;
    }

    private void advanceCrop(Block block) {
        BlockData data = block.getBlockData();
        if (data instanceof Ageable ageable) {
            // The age is capped at the maximum, and the changed data has to be set back on the
            // block to take effect.
            int newAge = Math.min(ageable.getAge() + 1, ageable.getMaximumAge());
            ageable.setAge(newAge);
            block.setBlockData(data);
        }
    }

    private TextDisplay createHologram(Block block) {
        // Centred over the block and one block above it.
        Location loc = block.getLocation().add(0.5, 1.0, 0.5);
        TextDisplay display = (TextDisplay) block.getWorld().spawnEntity(loc, EntityType.TEXT_DISPLAY);
        display.setText("0s");
        display.setBillboard(Display.Billboard.CENTER);
        display.setSeeThrough(true);
        display.setDefaultBackground(false);
        display.setBackgroundColor(Color.fromARGB(0, 0, 0, 0));
        // Not saved with the chunk, which is why run spawns a new display when the old one is
        // dead.
        display.setPersistent(false);
        return display;
    }

    private void updateHologram(TextDisplay display, String text) {
        if (display != null && !display.isDead()) {
            display.setText(text);
        }
    }

    private void removeHologram(TextDisplay display) {
        if (display != null && !display.isDead()) {
            display.remove();
        }
    }
}
