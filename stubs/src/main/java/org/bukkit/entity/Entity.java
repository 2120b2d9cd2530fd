// Stand-in for the Bukkit API: an entity of the stand-in world, printed when removed.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
    final Location location;
    private boolean dead;

    Entity(Location location) {
        this.location = location;
    }

    public void remove() {
        dead = true;
        System.out.println("display " + location + " removed");
    }

    public boolean isDead() {
        return dead;
    }

    // The stand-in saves no chunks, so persistence changes nothing here.
    public void setPersistent(boolean persistent) {
    }
}
