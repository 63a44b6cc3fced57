/*
 * Flips RideableEnderPearl.activated for a player who has BowCollection.Toggle, and tells them the
 * new state. The flag is written by onEnable, and the RideableEnderPearl listener gets the same
 * plugin instance. The change is made only in the loaded config; it is not saved here.
 */
package de.valsafen.bowcollection.commands;

import de.valsafen.bowcollection.BowCollection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ToggleRideableEnderPearl implements CommandExecutor {
    BowCollection plugin;

    public ToggleRideableEnderPearl(BowCollection plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;

            // Fetched once and used for both the read and the write, so both act on the same
            // in-memory configuration.
            final FileConfiguration cfg = plugin.getConfig();

            // The console and players without the permission get no reply.
            if (player.hasPermission("BowCollection.Toggle")) {
                if (cfg.getBoolean("RideableEnderPearl.activated") == false) {
                    cfg.set("RideableEnderPearl.activated", true);
                    player.sendMessage("§aDie §6RideableEnderPearl §awurde aktiviert");
                } else if (cfg.getBoolean("RideableEnderPearl.activated") == true) {
                    cfg.set("RideableEnderPearl.activated", false);
                    player.sendMessage("§aDie §6RideableEnderPearl §awurde deaktiviert");
                }
            }
        }

        // Returns false on every path, and Bukkit answers that by sending the command's usage
        // text.
        return false;
    }
}
