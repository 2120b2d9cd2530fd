/*
 * Accepts a block only when its Y coordinate lies between the configured minY and maxY, both
 * inclusive, which default to 63 and 120; if minY exceeds maxY, no block passes.
 */
package plant.growth.com.altitude;

import org.bukkit.block.Block;

import plant.growth.com.config.ConfigManager;

public class AltitudeManager {
    private final ConfigManager configManager;

    public AltitudeManager(ConfigManager configManager) {
        this.configManager = configManager;
    }

    public boolean isValidAltitude(Block block) {
        int y = block.getY();
        int minY = configManager.getMinY();
        int maxY = configManager.getMaxY();
        return y >= minY && y <= maxY;
    }
}
