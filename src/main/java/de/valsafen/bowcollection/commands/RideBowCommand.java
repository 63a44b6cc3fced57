/*
 * Gives the ride bow, but only to a player, only while Bow.ride.activated is true, and only if the
 * player has ridebow.spawn; it then calls givePlayerRideBow.
 */
package de.valsafen.bowcollection.commands;

import de.valsafen.bowcollection.BowCollection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RideBowCommand implements CommandExecutor {
    BowCollection plugin;

    public RideBowCommand(BowCollection plugin){
        this.plugin = plugin;
    }


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if ( sender instanceof Player) {
            Player player = (Player) sender;

            if ( plugin.getConfig().getBoolean("Bow.ride.activated") == true) {
                // A player without the permission gets nothing and no message.
                if (player.hasPermission("ridebow.spawn")) {
                    plugin.givePlayerRideBow(player);

                }
            } else {
                player.sendMessage("§aDer RideBow wurde nicht aktiviert");
            }
        } else {
            sender.sendMessage("Du kannst diesen befehl nur als Spieler ausführen, Sorry konsole!");
        }
        // Returns false on every path, and Bukkit answers that by sending the command's usage text
        // from plugin.yml.
        return false;
    }
}
