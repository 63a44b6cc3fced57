// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.util;

/**
 * Immutable here; Bukkit's Vector is mutable.
 */
public record Vector(double x, double y, double z) {
}
