/*
 * Lists each crop and sapling the plugin governs and pairs it with the block material that
 * identifies it, a flag for growth on the plugin's timer, and the biomes it may grow in when the
 * config names none. Entries with the timer flag are counted down by the tracker and checked on
 * vanilla growth ticks, while the others are saplings that are judged only when a tree grows.
 * fromMaterial maps a block back to its entry and is how the listeners and the tracker recognise a
 * governed block.
 */
package plant.growth.com.crop;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Biome;

public enum CropType {
    // ── クロップ（タイマー成長） ──
    WHEAT(Material.WHEAT,
            true,
            Biome.PLAINS, Biome.SAVANNA),

    /**
     * Materials are the placed block forms rather than the items, so a bush such as
     * SWEET_BERRY_BUSH or CARROTS is what matches.
     */
    SWEET_BERRIES(Material.SWEET_BERRY_BUSH,
            true,
            Biome.TAIGA, Biome.SNOWY_TAIGA),

    CARROT(Material.CARROTS,
            true,
            Biome.DESERT, Biome.SAVANNA, Biome.BADLANDS, Biome.SUNFLOWER_PLAINS),

    POTATO(Material.POTATOES,
            true,
            Biome.TAIGA, Biome.GROVE, Biome.WINDSWEPT_HILLS, Biome.SUNFLOWER_PLAINS),

    BEETROOT(Material.BEETROOTS,
            true,
            Biome.FOREST, Biome.DARK_FOREST, Biome.SUNFLOWER_PLAINS),

    MELON(Material.MELON_STEM,
            true,
            Biome.SAVANNA),

    PUMPKIN(Material.PUMPKIN_STEM,
            true,
            Biome.SAVANNA),

    SUGAR_CANE(Material.SUGAR_CANE,
            true,
            Biome.SWAMP),

    // ── 植木（タイマーなし） ──

    OAK(Material.OAK_SAPLING,
            false,
            Biome.FOREST, Biome.FLOWER_FOREST, Biome.DARK_FOREST,
            Biome.PLAINS, Biome.SUNFLOWER_PLAINS,
            Biome.BIRCH_FOREST, Biome.OLD_GROWTH_BIRCH_FOREST,
            Biome.WINDSWEPT_HILLS, Biome.WINDSWEPT_FOREST, Biome.WINDSWEPT_GRAVELLY_HILLS,
            Biome.SWAMP, Biome.MANGROVE_SWAMP),

    SPRUCE(Material.SPRUCE_SAPLING,
            false,
            Biome.TAIGA, Biome.SNOWY_TAIGA, Biome.OLD_GROWTH_PINE_TAIGA,
            Biome.OLD_GROWTH_SPRUCE_TAIGA, Biome.GROVE, Biome.WINDSWEPT_FOREST),

    BIRCH(Material.BIRCH_SAPLING,
            false,
            Biome.FOREST, Biome.BIRCH_FOREST, Biome.OLD_GROWTH_BIRCH_FOREST, Biome.FLOWER_FOREST),

    JUNGLE(Material.JUNGLE_SAPLING,
            false,
            Biome.JUNGLE, Biome.SPARSE_JUNGLE, Biome.BAMBOO_JUNGLE),

    ACACIA(Material.ACACIA_SAPLING,
            false,
            Biome.SAVANNA, Biome.SAVANNA_PLATEAU, Biome.WINDSWEPT_SAVANNA),

    DARK_OAK(Material.DARK_OAK_SAPLING,
            false,
            Biome.DARK_FOREST),

    CHERRY(Material.CHERRY_SAPLING,
            false,
            Biome.CHERRY_GROVE),

    /**
     * Mangrove is identified by its propagule block, since it has no sapling.
     */
    MANGROVE(Material.MANGROVE_PROPAGULE,
            false,
            Biome.MANGROVE_SWAMP);

    private final Material material;
    private final boolean hasTimer;
    private final List<Biome> defaultBiomes;

    CropType(Material material, boolean hasTimer, Biome... biomes) {
        this.material = material;
        this.hasTimer = hasTimer;
        // The varargs array is wrapped read-only, so callers of getDefaultBiomes cannot alter the
        // defaults that every lookup shares.
        this.defaultBiomes = Collections.unmodifiableList(Arrays.asList(biomes));
    }

    public Material getMaterial() {
        return material;
    }

    public boolean hasTimer() {
        return hasTimer;
    }

    public List<Biome> getDefaultBiomes() {
        return defaultBiomes;
    }

    /**
     * Linear search over the entries in declaration order; any material not listed, such as AIR,
     * gives null, which callers treat as "not governed".
     */
    public static CropType fromMaterial(Material material) {
        for (CropType type : values()) {
            if (type.material == material) {
                return type;
            }
        }
        return null;
    }
}
