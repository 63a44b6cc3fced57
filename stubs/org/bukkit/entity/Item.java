// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;

/** An item that lies in the world, named after its material. */
public class Item extends Entity {
    public Item(Server server, ItemStack item, Location location) {
        super(server, "item", item.getType().name(), location);
    }
}
