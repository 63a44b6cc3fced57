/*
 * Sets up the plugin: each time it is enabled it writes fixed names, lore lines, messages and
 * activated flags for the setnoob, teleport and ride bows and the rideable ender pearl into the
 * config, and saves it. It then hands itself to every command executor and listener. Give commands
 * read the activated flags, which toggle commands flip, and then call one of the give methods
 * here. Each give method builds an unbreakable bow from the config strings and puts it in the
 * player's inventory.
 */
package de.valsafen.bowcollection;

import de.valsafen.bowcollection.commands.NoobBowCommand;
import de.valsafen.bowcollection.commands.RideBowCommand;
import de.valsafen.bowcollection.commands.TeleportBowCommand;
import de.valsafen.bowcollection.commands.ToggleNoobBow;
import de.valsafen.bowcollection.commands.ToggleRideBow;
import de.valsafen.bowcollection.commands.ToggleRideableEnderPearl;
import de.valsafen.bowcollection.commands.ToggleTeleportBow;
import de.valsafen.bowcollection.events.NoobBowEvent;
import de.valsafen.bowcollection.events.RideBowEvent;
import de.valsafen.bowcollection.events.RideableEnderPearl;
import de.valsafen.bowcollection.events.TeleportBowEvent;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class BowCollection extends JavaPlugin {

    /**
     * Holds the enabled instance; the give methods read the config through this field, so it must
     * be set before any of them run.
     */
    private static BowCollection plugin;


    @Override
    public void onEnable() {
        // Must come first, because the next line reads the config through this field, which is
        // still null before this assignment.
        plugin = this;

        FileConfiguration cfg = plugin.getConfig();

        // SetNoobBow
        cfg.set("Bow.setnoob.name", "&f&esetNoob&f[&aBow&f]");
        cfg.set("Bow.setnoob.description", "This is a setNoob Bow.");
        cfg.set("Bow.setnoob.description1", "You Know what it Does!(Probably not)");
        cfg.set("Bow.setnoob.message", "&aEZ");
        // Every flag is written as false on every enable, so any bow or pearl switched on in an
        // earlier run starts switched off again.
        cfg.set("Bow.setnoob.activated", false);

        // TeleportBow
        cfg.set("Bow.teleport.name", "&f&eTeleport&f[&aBow&f]");
        cfg.set("Bow.teleport.description", "This is a Teleport Bow.");
        cfg.set("Bow.teleport.description1", "You Know what it Does!");
        cfg.set("Bow.teleport.message", "&aSwooosh");
        cfg.set("Bow.teleport.activated", false);

        // RideBow
        cfg.set("Bow.ride.name", "&f&eRide&f[&aBow&f]");
        cfg.set("Bow.ride.description", "You Know what it Does!");
        cfg.set("Bow.ride.description1", "This is a Ride Bow.");
        cfg.set("Bow.ride.message", "&aYeah");
        cfg.set("Bow.ride.activated", false);

        // Rideable Ender Pearl
        cfg.set("RideableEnderPearl.activated", false);


        // Writes the values set above to the plugin's config file, so the file holds them after
        // every start.
        plugin.saveConfig();
        getConfig().options().copyDefaults(true);


        // Each listener and executor gets this instance, so they all share the one in-memory
        // config.
        getServer().getPluginManager().registerEvents(new NoobBowEvent(this), this);

        // TOGGLE COMMANDS
        getCommand("ToggleRideableEnderPearl").setExecutor(new ToggleRideableEnderPearl(this));
        getCommand("NoobBow").setExecutor(new NoobBowCommand(this));
        getCommand("ToggleNoobBow").setExecutor(new ToggleNoobBow(this));
        getCommand("ToggleTeleportBow").setExecutor(new ToggleTeleportBow(this));
        getCommand("ToggleRideBow").setExecutor(new ToggleRideBow(this));

        // GIVE COMMANDS
        getCommand("RideBow").setExecutor(new RideBowCommand(this));
        getCommand("TeleportBow").setExecutor(new TeleportBowCommand(this));

        // EVENTS
        getServer().getPluginManager().registerEvents(new RideableEnderPearl(this), this);
        getServer().getPluginManager().registerEvents(new RideBowEvent(this), this);
        getServer().getPluginManager().registerEvents(new TeleportBowEvent(this), this);


    }

    /**
     * Builds the teleport bow from the current config values and adds it to the player's
     * inventory, or drops it at the player's feet when the inventory is full.
     */
    public void givePlayerTPBow(Player player){
            // TeleportBow
            ItemStack TpBow = new ItemStack(Material.BOW);
            // The unsafe variant skips the normal level limit, which is what lets level 666 be
            // applied.
            TpBow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 666);

            ItemMeta meta = TpBow.getItemMeta();
            // Turns '&' codes into colour codes; for example "&aBow" becomes "Bow" shown in green.
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Bow.teleport.name")));
            meta.setUnbreakable(true);

            ArrayList<String> lore = new ArrayList<>();
            // Lore lines go in as stored, without colour-code translation.
            lore.add(plugin.getConfig().getString("Bow.teleport.description"));
            lore.add(plugin.getConfig().getString("Bow.teleport.description1"));
            meta.setLore(lore);
            TpBow.setItemMeta(meta);

            // addItem returns the stacks that did not fit, keyed by index; each is dropped at the
            // player's location, and the map is empty when all of it fit.
            player.getInventory().addItem(TpBow).values().forEach(rest -> player.getWorld().dropItem(player.getLocation(), rest));
        }

    /**
     * Builds the bow the same way as the teleport bow but reads the Bow.ride keys; RideBowCommand
     * calls it after its flag and permission checks.
     */
    public void givePlayerRideBow(Player player){

        // RideBow
        ItemStack RideBow = new ItemStack(Material.BOW);
        RideBow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 666);

        ItemMeta meta = RideBow.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Bow.ride.name")));
        meta.setUnbreakable(true);

        ArrayList<String> lore = new ArrayList<>();
        lore.add(plugin.getConfig().getString("Bow.ride.description"));
        lore.add(plugin.getConfig().getString("Bow.ride.description1"));
        meta.setLore(lore);
        RideBow.setItemMeta(meta);

        player.getInventory().addItem(RideBow).values().forEach(rest -> player.getWorld().dropItem(player.getLocation(), rest));
    }

    /**
     * Builds the bow the same way but reads the Bow.setnoob keys; NoobBowCommand calls it after
     * its flag and permission checks.
     */
    public void givePlayerNoobBow(Player player){
        // SetNoobBow
        ItemStack setnoobbow = new ItemStack(Material.BOW);
        setnoobbow.addUnsafeEnchantment(Enchantment.ARROW_INFINITE, 666);

        ItemMeta meta = setnoobbow.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Bow.setnoob.name")));
        meta.setUnbreakable(true);

        ArrayList<String> lore = new ArrayList<>();
        lore.add(plugin.getConfig().getString("Bow.setnoob.description"));
        lore.add(plugin.getConfig().getString("Bow.setnoob.description1"));
        meta.setLore(lore);
        setnoobbow.setItemMeta(meta);

        player.getInventory().addItem(setnoobbow).values().forEach(rest -> player.getWorld().dropItem(player.getLocation(), rest));
    }
}
