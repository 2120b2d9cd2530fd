// Stand-in for the Bukkit API: the one world of the stand-in server, printing what appears in it.
package org.bukkit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.TextDisplay;

public class World {
    final Map<Location, Block> blocks = new HashMap<>();
    // Keyed by spawn location, so look finds the display above a block.
    final Map<Location, TextDisplay> displays = new HashMap<>();
    long time;
    // Chunks unloaded from the console; fetching one of their blocks loads them again.
    private final Set<Long> unloaded = new HashSet<>();

    Block blockAt(int x, int y, int z) {
        unloaded.remove(chunk(x >> 4, z >> 4));
        return blocks.computeIfAbsent(new Location(this, x, y, z), l -> new Block(this, x, y, z, Biome.PLAINS));
    }

    void unload(int chunkX, int chunkZ) {
        unloaded.add(chunk(chunkX, chunkZ));
        // Displays are not saved with the chunk, so they go with it.
        displays.forEach((loc, display) -> {
            if (loc.getBlockX() >> 4 == chunkX && loc.getBlockZ() >> 4 == chunkZ && !display.isDead()) display.remove();
        });
    }

    private static long chunk(int x, int z) {
        return (long) x << 32 | z & 0xffffffffL;
    }

    public boolean isChunkLoaded(int x, int z) {
        return !unloaded.contains(chunk(x, z));
    }

    public long getTime() {
        return time;
    }

    public void spawnParticle(Particle particle, Location location, int count,
            double offsetX, double offsetY, double offsetZ, double extra) {
        System.out.println(particle + " x" + count + " at " + location);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        TextDisplay display = new TextDisplay(location.clone());
        displays.put(location.clone(), display);
        System.out.println("display " + location + " spawned");
        return display;
    }
}
