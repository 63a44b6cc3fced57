/*
 * Handles arrow hits from players. When the shooter holds the configured ride bow at the moment of
 * impact, the shooter becomes a passenger of the living entity that was hit. Player targets only
 * get their air and health values changed. Other mobs are also made gravity-free, invulnerable and
 * set to 30 health, and the shooter gets the configured message.
 */
package de.valsafen.bowcollection.events;

import de.valsafen.bowcollection.BowCollection;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class RideBowEvent implements Listener {
    BowCollection plugin;

    public RideBowEvent(BowCollection plugin) {
        this.plugin = plugin;

    }

    @EventHandler
    public void onRideBowHit(ProjectileHitEvent e) {
        // Arrows are only handled when their shooter is a player.
        if (e.getEntity() instanceof Arrow && e.getEntity().getShooter() instanceof Player) {
            Player player = (Player) e.getEntity().getShooter();
            // The activation flag is read from the config on every hit, so toggling it in the
            // loaded config takes effect without re-registering the listener.
            if (plugin.getConfig().getBoolean("Bow.ride.activated")) {
                if (e.getHitEntity() instanceof Entity) {
                    ItemStack RideBow = new ItemStack(Material.BOW, 1);
                    RideBow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 666);
                    ItemMeta meta = RideBow.getItemMeta();
                    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Bow.ride.name")));
                    meta.setUnbreakable(true);
                    ArrayList<String> lore = new ArrayList<>();
                    lore.add(plugin.getConfig().getString("Bow.ride.description"));
                    lore.add(plugin.getConfig().getString("Bow.ride.description1"));
                    meta.setLore(lore);
                    RideBow.setItemMeta(meta);
                    // The held item is checked at impact, not at the shot, so switching hotbar
                    // slots while the arrow flies cancels the effect.
                    if (player.getInventory().getItemInMainHand().equals(RideBow)) {
                        Entity hitEntity = e.getHitEntity();

                        if (hitEntity instanceof LivingEntity) {

                            LivingEntity livingEntity = (LivingEntity) e.getHitEntity();
                            if (livingEntity instanceof Player) {

                                // The shooter rides the hit player, and that player gets no
                                // message.
                                livingEntity.addPassenger(player);
                                livingEntity.setMaximumAir(20);
                                livingEntity.setHealth(20);
                            } else {

                                livingEntity.addPassenger(player);
                                // With gravity off the mount stays at its height instead of
                                // falling with the rider.
                                livingEntity.setGravity(false);
                                livingEntity.setGlowing(false);
                                livingEntity.setInvulnerable(true);
                                // Maximum health goes up first because setHealth(30) throws while
                                // the maximum is still lower, e.g. the default 20.
                                livingEntity.setMaxHealth(30);
                                livingEntity.setHealth(30);
                                e.getEntity().setBounce(true);



                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Bow.ride.message")));
                            }

                        }
                    }
                }
            }
        }
    }
}
