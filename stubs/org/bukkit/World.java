// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** The server's one world. */
public class World {
    private final Server server;

    public World(Server server) {
        this.server = server;
    }

    /** The item lies there as an entity, for anybody to pick up. */
    public Item dropItem(Location location, ItemStack item) {
        return new Item(server, item, location);
    }
}
