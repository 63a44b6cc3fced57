// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.entity;

public class Projectile extends Entity {
    private final LivingEntity shooter;

    /** Made where the shooter stands. */
    public Projectile(String type, LivingEntity shooter) {
        super(shooter.server, type, type, shooter.getLocation());
        this.shooter = shooter;
    }

    public LivingEntity getShooter() {
        return shooter;
    }

    /** Nothing bounces here. */
    public void setBounce(boolean bounce) {
    }
}
