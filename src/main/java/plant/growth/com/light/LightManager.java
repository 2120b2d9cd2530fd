package plant.growth.com.light;

import org.bukkit.Material;
import org.bukkit.block.Block;

import plant.growth.com.config.ConfigManager;

public class LightManager {
    private final ConfigManager configManager;

    public LightManager(ConfigManager configManager) {
        this.configManager = configManager;
    }

    /**
     * Open sky gives full sky light 15. With the day cycle on, ticks from 12000 on count as night.
     */
    public boolean hasSunlight(Block block) {
        if (!configManager.isSunlightRequired()) return true;
        if (block.getLightFromSky() < 15) return false;
        return !configManager.isDayCycleEnabled() || block.getWorld().getTime() < 12000;
    }

    /**
     * A greenhouse block within the radius on every axis lights the crop.
     */
    public boolean hasGreenhouseLight(Block block) {
        if (!configManager.isGreenhouseEnabled()) return false;
        Material lamp = configManager.getGreenhouseBlock();
        int radius = configManager.getGreenhouseRadius();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (block.getRelative(dx, dy, dz).getType() == lamp) return true;
                }
            }
        }
        return false;
    }
}
