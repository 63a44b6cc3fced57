// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;

public class LivingEntity extends Entity {
    private double health = 20, maxHealth = 20;
    private boolean ai = true;
    private int maximumAir = 300;

    public LivingEntity(Server server, String type, String name, Location location) {
        super(server, type, name, location);
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
        }
        this.health = health;
    }

    public double getMaxHealth() {
        return maxHealth;
    }

    /** Health above the new maximum comes down to it. */
    public void setMaxHealth(double maxHealth) {
        // No check that the new maximum is above zero, unlike Bukkit, which rejects zero and
        // below.
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    public void setAI(boolean ai) {
        this.ai = ai;
    }

    public boolean hasAI() {
        return ai;
    }

    public void setMaximumAir(int maximumAir) {
        this.maximumAir = maximumAir;
    }

    public int getMaximumAir() {
        return maximumAir;
    }
}
