// Stand-in for the Bukkit API: a chunk is reached through one of its blocks, which loads it.
package org.bukkit;

public class Chunk {
    public boolean isLoaded() {
        return true;
    }
}
