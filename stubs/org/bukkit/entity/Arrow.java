// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.entity;

public class Arrow extends Projectile {
    public Arrow(LivingEntity shooter) {
        super("arrow", shooter);
    }
}
