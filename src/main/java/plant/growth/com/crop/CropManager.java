/*
 * Combines the biome, altitude and light checks into a single growth verdict for a block, used by
 * both listeners and the tracker.
 */
package plant.growth.com.crop;

import org.bukkit.block.Block;

import plant.growth.com.altitude.AltitudeManager;
import plant.growth.com.biome.BiomeManager;
import plant.growth.com.config.ConfigManager;
import plant.growth.com.light.LightManager;

public class CropManager {
    private final ConfigManager configManager;
    private final BiomeManager biomeManager;
    private final LightManager lightManager;
    private final AltitudeManager altitudeManager;

    public CropManager(ConfigManager configManager) {
        this.configManager = configManager;
        this.biomeManager = new BiomeManager(configManager);
        this.lightManager = new LightManager(configManager);
        this.altitudeManager = new AltitudeManager(configManager);
    }

    public boolean canGrow(Block block, CropType crop) {
        // A block that matches no crop type is never restricted.
        if (crop == null) return true;

        // Timed crops are always biome-checked, and saplings only when split_trees_by_biome is on;
        // because every CropType is one or the other, the setting only affects saplings.
        if (crop.hasTimer() || configManager.isSplitTreesByBiome()) {
            if (!biomeManager.isValidBiome(crop, block.getBiome())) return false;
        }
        if (!altitudeManager.isValidAltitude(block)) return false;
        // Sunlight is enough on its own; without it, the greenhouse check decides.
        if (lightManager.hasSunlight(block)) return true;
        return lightManager.hasGreenhouseLight(block);
    }
}
