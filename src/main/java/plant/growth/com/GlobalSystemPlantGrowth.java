/*
 * Plugin entry point that, when enabled, loads the configuration, builds the crop rules and the
 * repeating tracker, and registers the three listeners that feed them. The order matters: the
 * config must be loaded before any manager reads it, and the tracker must exist before it is
 * handed to the listeners. On disable only the tracker is stopped, which cancels its task and
 * removes its displays.
 */
package plant.growth.com;

import org.bukkit.plugin.java.JavaPlugin;

import plant.growth.com.config.ConfigManager;
import plant.growth.com.crop.CropManager;
import plant.growth.com.listener.CropGrowListener;
import plant.growth.com.listener.CropInteractionListener;
import plant.growth.com.listener.StructureGrowListener;
import plant.growth.com.tracker.CropTracker;

public class GlobalSystemPlantGrowth extends JavaPlugin {

    private static GlobalSystemPlantGrowth instance;
    private ConfigManager configManager;
    private CropManager cropManager;
    private CropTracker cropTracker;

    @Override
    public void onEnable() {
        instance = this;

        getLogger().info("=========================================");
        getLogger().info("           Powered by GreenLeaf");
        getLogger().info("=========================================");

        configManager = new ConfigManager(this);
        // Every getter in ConfigManager reads the field set here, so this must run before
        // CropManager or the tracker is used.
        configManager.load();

        cropManager = new CropManager(configManager);
        cropTracker = new CropTracker(this, configManager, cropManager);
        cropTracker.start();

        getServer().getPluginManager().registerEvents(new CropGrowListener(cropTracker, cropManager), this);
        getServer().getPluginManager().registerEvents(new CropInteractionListener(cropTracker), this);
        getServer().getPluginManager().registerEvents(new StructureGrowListener(cropManager), this);

        getLogger().info(getDescription().getName() + " enabled!");
    }

    @Override
    public void onDisable() {
        // The null check covers a disable that happens before onEnable got as far as creating the
        // tracker.
        if (cropTracker != null) {
            cropTracker.stop();
        }
        getLogger().info(getDescription().getName() + " disabled!");
    }

    public static GlobalSystemPlantGrowth getInstance() {
        return instance;
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public CropManager getCropManager() {
        return cropManager;
    }
}
