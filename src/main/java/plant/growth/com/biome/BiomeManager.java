/*
 * Decides whether a crop may grow in a biome by checking whether the biome is in the crop's list,
 * which comes from the config or from the crop's defaults when the config has no entry.
 */
package plant.growth.com.biome;

import java.util.List;

import org.bukkit.block.Biome;

import plant.growth.com.config.ConfigManager;
import plant.growth.com.crop.CropType;

public class BiomeManager {
    private final ConfigManager configManager;

    public BiomeManager(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public boolean isValidBiome(CropType crop, Biome biome) {
        List<Biome> validBiomes = configManager.getValidBiomes(crop);
        // An empty configured list rejects every biome.
        return validBiomes.contains(biome);
    }
}
