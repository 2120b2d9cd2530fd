// Stand-in for the Bukkit API: an entity that only shows something; nothing is rendered here.
package org.bukkit.entity;

import org.bukkit.Location;

public class Display extends Entity {
    public enum Billboard {
        CENTER
    }

    Display(Location location) {
        super(location);
    }

    public void setBillboard(Billboard billboard) {
    }
}
