/*
 * Flips Bow.teleport.activated for a player who has BowCollection.Toggle, and tells them the new
 * state. The flag is written by onEnable, and TeleportBowCommand and TeleportBowEvent get the same
 * plugin instance. The change is made only in the loaded config; it is not saved here, and
 * onEnable sets it back to false.
 */
package de.valsafen.bowcollection.commands;

import de.valsafen.bowcollection.BowCollection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToggleTeleportBow implements CommandExecutor {
    BowCollection plugin;

    public ToggleTeleportBow(BowCollection plugin){
        this.plugin = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (sender instanceof Player) {
            Player player = (Player) sender;

            // The console and players without the permission get no reply.
            if (player.hasPermission("BowCollection.Toggle")) {
                if (plugin.getConfig().getBoolean("Bow.teleport.activated") == false) {
                    // Not followed by saveConfig, so the new value is lost when the config is
                    // reloaded from disk.
                    plugin.getConfig().set("Bow.teleport.activated", true);
                    player.sendMessage("§aDer §6Teleport §eBogen §awurde aktiviert");
                }
                else if (plugin.getConfig().getBoolean("Bow.teleport.activated") == true) {
                    plugin.getConfig().set("Bow.teleport.activated", false);
                    player.sendMessage("§aDer §6Teleport §eBogen §awurde deaktiviert");
                }
            }

        }
        // Returns false on every path, and Bukkit answers that by sending the command's usage
        // text.
        return false;
    }
}
