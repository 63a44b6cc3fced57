/*
 * Moves a player to the point where their arrow landed, if they still hold the configured teleport
 * bow at impact. The bow is rebuilt from the config on each hit and matched against the main-hand
 * item by full ItemStack equality, and a configured message confirms the jump.
 */
package de.valsafen.bowcollection.events;

import de.valsafen.bowcollection.BowCollection;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TeleportBowEvent implements Listener {
    BowCollection plugin;

    public TeleportBowEvent(BowCollection plugin) {
        this.plugin = plugin;

    }

    @EventHandler
    public void onTeleportBowHit(ProjectileHitEvent e) {
        // The activation flag is checked before anything else, so with it off no bow is built at
        // all.
        if(plugin.getConfig().getBoolean("Bow.teleport.activated")) {
            if (e.getEntity() instanceof Arrow && e.getEntity().getShooter() instanceof Player) {
                Player player = (Player) e.getEntity().getShooter();

                ItemStack TpBow = new ItemStack(Material.BOW, 1);
                TpBow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 666);
                ItemMeta meta = TpBow.getItemMeta();
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Bow.teleport.name")));
                meta.setUnbreakable(true);
                ArrayList<String> lore = new ArrayList<>();
                lore.add(plugin.getConfig().getString("Bow.teleport.description"));
                lore.add(plugin.getConfig().getString("Bow.teleport.description1"));
                meta.setLore(lore);
                TpBow.setItemMeta(meta);

                // Equality includes amount and meta, so only a single bow with this exact name,
                // lore and enchantment level matches.
                if (player.getInventory().getItemInMainHand().equals(TpBow)) {
                    // There is no hit-entity check, so both block and entity hits teleport; the
                    // target is the arrow's own position at impact.
                    Location location = e.getEntity().getLocation();
                    player.teleport(location);
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Bow.teleport.message")));

                }
            }
        }
    }
}
