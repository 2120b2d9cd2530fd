package plant.growth.com.listener;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

import plant.growth.com.crop.CropType;
import plant.growth.com.tracker.CropTracker;

public class CropInteractionListener implements Listener {
    private final CropTracker cropTracker;

    public CropInteractionListener(CropTracker cropTracker) {
        this.cropTracker = cropTracker;
    }

    /**
     * A planted crop is tracked at once, so its countdown shows from planting. Saplings have no age
     * to time and are gated by StructureGrowListener.
     */
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        Block block = event.getBlockPlaced();
        CropType crop = CropType.fromMaterial(block.getType());
        if (crop == null || !crop.hasTimer()) return;
        cropTracker.track(block);
    }

    /**
     * Untracking removes the display at once, instead of on the tracker's next run.
     */
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        cropTracker.untrack(event.getBlock());
    }
}
