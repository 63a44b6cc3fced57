/*
 * Handles arrow hits from players. When the shooter still holds the configured noob bow at impact
 * and the arrow struck a non-player living entity, that mob loses its AI and is set to 30 of 30
 * health. The bow is rebuilt from the config on every hit and compared to the held item, so its
 * name and lore settings must stay unchanged.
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

public class NoobBowEvent implements Listener {

    BowCollection plugin;

    public NoobBowEvent(BowCollection plugin) {
        this.plugin = plugin;

    }

    @EventHandler
    public void onNoobBowHit(ProjectileHitEvent e) {
        // Only arrows whose shooter is a player pass this check, so arrows from skeletons or
        // dispensers are ignored.
        if (e.getEntity() instanceof Arrow && e.getEntity().getShooter() instanceof Player) {
            Player player = (Player) e.getEntity().getShooter();
            if (plugin.getConfig().getBoolean("Bow.setnoob.activated")) {
                // getHitEntity is null when the arrow hit a block, and instanceof is false for
                // null, so block hits stop here.
                if (e.getHitEntity() instanceof Entity) {
                    ItemStack setnoobbow = new ItemStack(Material.BOW, 1);
                    setnoobbow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 666);
                    ItemMeta meta = setnoobbow.getItemMeta();
                    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Bow.setnoob.name")));
                    meta.setUnbreakable(true);
                    ArrayList<String> lore = new ArrayList<>();
                    lore.add(plugin.getConfig().getString("Bow.setnoob.description"));
                    lore.add(plugin.getConfig().getString("Bow.setnoob.description1"));
                    meta.setLore(lore);
                    setnoobbow.setItemMeta(meta);
                    // ItemStack equality compares type, amount and meta, so the held item must be
                    // one bow with exactly this enchantment level, name, lore and unbreakable
                    // flag.
                    if (player.getInventory().getItemInMainHand().equals(setnoobbow)) {
                        Entity hitEntity = e.getHitEntity();

                        if (hitEntity instanceof LivingEntity) {

                            LivingEntity livingEntity = (LivingEntity) e.getHitEntity();
                            if (livingEntity instanceof Player) {

                                player.sendMessage("§aDu kannst diesen bogen nicht auf Spieler anwenden");
                            } else {
                                livingEntity.setAI(false);
                                // Maximum health is raised before health is set, because setting
                                // health above the current maximum throws; e.g. a zombie with max
                                // 20 would reject setHealth(30).
                                livingEntity.setMaxHealth(30);
                                livingEntity.setHealth(30);
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Bow.setnoob.message")));
                            }

                        }
                    }
                }
            }
        }
    }
}
