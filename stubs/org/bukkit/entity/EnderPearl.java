// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.entity;

public class EnderPearl extends Projectile {
    public EnderPearl(LivingEntity shooter) {
        super("ender_pearl", shooter);
    }
}
