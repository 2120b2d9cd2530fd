// Stand-in for the Bukkit API: one block of the stand-in world.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;

public class Block {
    private static final int TOP = 320;
    private static final Chunk CHUNK = new Chunk();

    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private final Biome biome;
    private BlockData data = Material.AIR.createBlockData();

    public Block(World world, int x, int y, int z, Biome biome) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.biome = biome;
    }

    public Material getType() {
        return data.getMaterial();
    }

    public int getY() {
        return y;
    }

    public Biome getBiome() {
        return biome;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Chunk getChunk() {
        return CHUNK;
    }

    public World getWorld() {
        return world;
    }

    public BlockData getBlockData() {
        return data.clone();
    }

    public void setBlockData(BlockData data) {
        this.data = data.clone();
    }

    public Block getRelative(int dx, int dy, int dz) {
        return new Location(world, x + dx, y + dy, z + dz).getBlock();
    }

    // Full sky light only where nothing but air stands above, up to the world's top.
    public byte getLightFromSky() {
        // Any block above, glass too, gives 0 here, and no light spreads in sideways. In Bukkit,
        // glass passes sky light and light spreads under a roof's edge.
        for (int above = 1; y + above < TOP; above++) {
            if (getRelative(0, above, 0).getType() != Material.AIR) return 0;
        }
        return 15;
    }
}
