// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** 36 slots; the main hand is the first. */
public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];

    /** Puts each item into the first empty slot; returns those that found none, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            // Bukkit first tops up matching stacks; this stub only fills empty slots.
            int slot = 0;
            while (slot < slots.length && !empty(slots[slot])) {
                slot++;
            }
            if (slot < slots.length) {
                slots[slot] = items[i];
            } else {
                left.put(i, items[i]);
            }
        }
        return left;
    }

    /** An empty hand holds AIR; else the held stack itself, so a change to its amount counts. */
    public ItemStack getItemInMainHand() {
        return empty(slots[0]) ? new ItemStack(Material.AIR) : slots[0];
    }

    public ItemStack getItemInHand() {
        return getItemInMainHand();
    }

    public void setItemInMainHand(ItemStack item) {
        slots[0] = item;
    }

    private static boolean empty(ItemStack item) {
        return item == null || item.getType() == Material.AIR || item.getAmount() < 1;
    }
}
