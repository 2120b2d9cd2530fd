// Stand-in for the Bukkit API: the one world of the stand-in server, printing what appears in it.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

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

    Block blockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(new Location(this, x, y, z), l -> new Block(this, x, y, z, Biome.PLAINS));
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
