/*
 * Reads the plugin's configuration and exposes typed settings, and each getter falls back to a
 * fixed default when its key is missing. load must run before any getter, because the config field
 * stays null until then. Biome names that cannot be parsed are logged and skipped, and a bad
 * greenhouse block name falls back to SHROOMLIGHT, so neither throws.
 */
package plant.growth.com.config;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import plant.growth.com.crop.CropType;

public class ConfigManager {
    private final JavaPlugin plugin;
    private FileConfiguration config;

    public ConfigManager(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    public void load() {
        // Writes the bundled default file only when none exists, then re-reads it from disk so
        // that edits made while the server was stopped take effect.
        plugin.saveDefaultConfig();
        plugin.reloadConfig();
        config = plugin.getConfig();
    }

    // ── Biome方針 ──

    public List<Biome> getValidBiomes(CropType crop) {
        String path = "biomes." + crop.name();
        // A missing key means the built-in defaults, while a key that is present but empty gives
        // an empty list, so that crop matches no biome.
        if (!config.contains(path)) {
            return crop.getDefaultBiomes();
        }

        List<String> names = config.getStringList(path);
        List<Biome> biomes = new ArrayList<>();
        for (String name : names) {
            try {
                // Names are upper-cased to match the enum constants, so "plains" becomes PLAINS;
                // an unknown name is skipped with a warning and does not abort the list.
                biomes.add(Biome.valueOf(name.toUpperCase()));
            } catch (IllegalArgumentException e) {
                plugin.getLogger().warning("Invalid biome in config: " + name);
            }
        }
        return biomes;
    }

    // ── 標高制限 ──

    public int getMinY() {
        return config.getInt("altitude.minY", 63);
    }

    public int getMaxY() {
        return config.getInt("altitude.maxY", 120);
    }

    // ── 温室性能 ──

    public boolean isGreenhouseEnabled() {
        return config.getBoolean("greenhouse.enabled", true);
    }

    public Material getGreenhouseBlock() {
        String blockName = config.getString("greenhouse.block", "SHROOMLIGHT");
        try {
            return Material.valueOf(blockName.toUpperCase());
        } catch (IllegalArgumentException e) {
            // An unknown block name falls back to SHROOMLIGHT silently.
            return Material.SHROOMLIGHT;
        }
    }

    public int getGreenhouseRadius() {
        return config.getInt("greenhouse.radius", 5);
    }

    // ── コア制限 ──

    public boolean isSunlightRequired() {
        return config.getBoolean("settings.require_sunlight", true);
    }

    public boolean isDayCycleEnabled() {
        return config.getBoolean("settings.enable_day_cycle", true);
    }

    public boolean isSplitTreesByBiome() {
        return config.getBoolean("settings.split_trees_by_biome", true);
    }

    // ── タイマー設定 ──

    public boolean isTimerEnabled() {
        return config.getBoolean("timer.enabled", true);
    }

    public int getTimerStageTime() {
        // Clamped to at least 1, so a value of 0 or -5 becomes one second per stage.
        return Math.max(1, config.getInt("timer.stage_time", 30));
    }

    // ── 生の設定を返す ──

    public FileConfiguration getRawConfig() {
        return config;
    }
}
