// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit;

public enum Material {
    AIR, BOW, ENDER_PEARL
}
