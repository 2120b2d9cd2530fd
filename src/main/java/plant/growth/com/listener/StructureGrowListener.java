/*
 * Cancels a sapling's growth into a tree when the growth rules reject its spot.
 */
package plant.growth.com.listener;

import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.StructureGrowEvent;

import plant.growth.com.crop.CropManager;
import plant.growth.com.crop.CropType;

public class StructureGrowListener implements Listener {
    private final CropManager cropManager;

    public StructureGrowListener(CropManager cropManager) {
        this.cropManager = cropManager;
    }

    @EventHandler
    public void onStructureGrow(StructureGrowEvent event) {
        // Skips events that another handler has already cancelled.
        if (event.isCancelled()) return;

        // The block at the event location is read as the sapling itself.
        Block block = event.getLocation().getBlock();
        CropType sapling = CropType.fromMaterial(block.getType());
        // Only entries without the timer flag, which are the saplings, reach the rule check.
        if (sapling == null || sapling.hasTimer()) return;

        if (!cropManager.canGrow(block, sapling)) {
            event.setCancelled(true);
        }
    }
}
