// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Holds no world, unlike Bukkit's Location, whose equals also compares it.
 */
public class Location {
    private final double x, y, z;
    private final float yaw, pitch;

    public Location(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** The unit vector of where it looks: yaw 0 is +Z, yaw 90 is -X, pitch 90 is straight down. */
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad),
                Math.cos(yawRad) * Math.cos(pitchRad));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Location l && l.x == x && l.y == y && l.z == z && l.yaw == yaw && l.pitch == pitch;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(x, y, z, yaw, pitch);
    }

    @Override
    public String toString() {
        return x + " " + y + " " + z;
    }
}
