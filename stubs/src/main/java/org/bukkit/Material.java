// Stand-in for the Bukkit API: the block materials the plug-in names, and those a console session needs.
package org.bukkit;

import org.bukkit.block.data.Ageable;
import org.bukkit.block.data.BlockData;

public enum Material {
    AIR, STONE, SHROOMLIGHT,
    WHEAT, CARROTS, POTATOES, BEETROOTS, MELON_STEM, PUMPKIN_STEM, SWEET_BERRY_BUSH, SUGAR_CANE,
    OAK_SAPLING, SPRUCE_SAPLING, BIRCH_SAPLING, JUNGLE_SAPLING, ACACIA_SAPLING, DARK_OAK_SAPLING,
    CHERRY_SAPLING, MANGROVE_PROPAGULE,
    OAK_LOG, SPRUCE_LOG, BIRCH_LOG, JUNGLE_LOG, ACACIA_LOG, DARK_OAK_LOG, CHERRY_LOG, MANGROVE_LOG;

    /**
     * Saplings and logs get plain data here, with no sapling stage or log axis as they have in
     * Bukkit.
     */
    public BlockData createBlockData() {
        int maximumAge = switch (this) {
            case WHEAT, CARROTS, POTATOES, MELON_STEM, PUMPKIN_STEM -> 7;
            case BEETROOTS, SWEET_BERRY_BUSH -> 3;
            case SUGAR_CANE -> 15;
            default -> 0;
        };
        return maximumAge > 0 ? new Ageable(this, maximumAge) : new BlockData(this);
    }
}
