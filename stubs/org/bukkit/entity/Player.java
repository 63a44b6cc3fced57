// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity implements CommandSender {
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<Material, Long> cooldownEnds = new EnumMap<>(Material.class);

    /** Permissions are matched in any case. */
    public Player(Server server, String name, Location location, Collection<String> permissions) {
        super(server, "player", name, location);
        this.permissions = permissions.stream().map(p -> p.toLowerCase(Locale.ROOT)).collect(Collectors.toSet());
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission.toLowerCase(Locale.ROOT));
    }

    @Override
    public void sendMessage(String message) {
        server.messages.add("[" + getName() + "] " + message);
    }

    /** A game tick is 50 ms of the clock. */
    public void setCooldown(Material material, int ticks) {
        cooldownEnds.put(material, System.currentTimeMillis() + 50L * ticks);
    }

    public boolean hasCooldown(Material material) {
        return System.currentTimeMillis() < cooldownEnds.getOrDefault(material, 0L);
    }

    /** Launches an Arrow or an EnderPearl from where the player stands. */
    public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
        // Any class but EnderPearl makes an Arrow, unlike Bukkit, which makes the kind asked for;
        // the cast then throws unless that kind is Arrow or above it.
        Projectile projectile = type == EnderPearl.class ? new EnderPearl(this) : new Arrow(this);
        projectile.setVelocity(getLocation().getDirection());
        return type.cast(projectile);
    }
}
