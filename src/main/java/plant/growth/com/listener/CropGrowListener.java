/*
 * Handles vanilla growth ticks for timed crops. It starts tracking a crop the first time it sees
 * one, cancels the tick when the crop's rules fail, and otherwise lets the tick through and
 * restarts that crop's countdown.
 */
package plant.growth.com.listener;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockGrowEvent;

import plant.growth.com.crop.CropManager;
import plant.growth.com.crop.CropType;
import plant.growth.com.tracker.CropTracker;

public class CropGrowListener implements Listener {
    private final CropTracker cropTracker;
    private final CropManager cropManager;

    public CropGrowListener(CropTracker cropTracker, CropManager cropManager) {
        this.cropTracker = cropTracker;
        this.cropManager = cropManager;
    }

    @EventHandler
    public void onBlockGrow(BlockGrowEvent event) {
        Block block = event.getBlock();
        // Sugar cane grows into the air above it, so the cane below is the one checked.
        if (block.getType() == Material.AIR) block = block.getRelative(0, -1, 0);
        CropType crop = CropType.fromMaterial(block.getType());
        // Saplings and unknown blocks are left to vanilla and to the structure listener.
        if (crop == null || !crop.hasTimer()) return;

        if (!cropTracker.isTracked(block)) {
            // track itself does nothing when the timer is disabled, so with the timer off the
            // rules still apply but no countdown exists.
            cropTracker.track(block);
        }

        if (!cropManager.canGrow(block, crop)) {
            event.setCancelled(true);
            return;
        }

        // A vanilla stage counts as progress, so the timed countdown starts over from zero.
        cropTracker.resetTimer(block);
    }
}
