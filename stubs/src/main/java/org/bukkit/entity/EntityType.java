// Stand-in for the Bukkit API: the entity kinds the plug-in spawns.
package org.bukkit.entity;

public enum EntityType {
    TEXT_DISPLAY
}
