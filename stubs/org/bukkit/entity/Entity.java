// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.util.Vector;

/** An entity of the server's one world; it joins the world when it is made. */
public class Entity {
    protected final Server server;
    private final String type, name;
    private Location location;
    private boolean gravity = true, glowing, invulnerable;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(Server server, String type, String name, Location location) {
        this.server = server;
        this.type = type;
        this.name = name;
        this.location = location;
        server.entities.add(this);
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public World getWorld() {
        return new World(server);
    }

    public Location getLocation() {
        return location;
    }

    /** Moves the entity off what it rides, and its passengers with it. */
    public boolean teleport(Location to) {
        // This always returns true and carries any passengers along, unlike Bukkit, where
        // teleporting an entity that has passengers fails and returns false.
        leaveVehicle();
        moveTo(to);
        return true;
    }

    private void moveTo(Location to) {
        location = to;
        passengers.forEach(passenger -> passenger.moveTo(to));
    }

    public boolean addPassenger(Entity passenger) {
        if (passenger == this || passengers.contains(passenger)) {
            return false;
        }
        passenger.leaveVehicle();
        passengers.add(passenger);
        passenger.vehicle = this;
        passenger.moveTo(location);
        return true;
    }

    /** Leaves only this passenger on the entity. */
    public boolean setPassenger(Entity passenger) {
        eject();
        return addPassenger(passenger);
    }

    public List<Entity> getPassengers() {
        return List.copyOf(passengers);
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public boolean leaveVehicle() {
        if (vehicle == null) {
            return false;
        }
        vehicle.passengers.remove(this);
        vehicle = null;
        return true;
    }

    public boolean eject() {
        List<Entity> riders = getPassengers();
        riders.forEach(Entity::leaveVehicle);
        return !riders.isEmpty();
    }

    /** Nothing flies here: the stand-in server says where a projectile lands. */
    public void setVelocity(Vector velocity) {
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public boolean hasGravity() {
        return gravity;
    }

    public void setGlowing(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean isGlowing() {
        return glowing;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void remove() {
        eject();
        leaveVehicle();
        server.entities.remove(this);
    }
}
