// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.enchantments;

public enum Enchantment {
    ARROW_INFINITE
}
