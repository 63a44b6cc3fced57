/*
 * Gives the setnoob bow, but only to a player, only while Bow.setnoob.activated is true, and only
 * if the player has setnoob.spawn; it then calls givePlayerNoobBow.
 */
package de.valsafen.bowcollection.commands;

import de.valsafen.bowcollection.BowCollection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NoobBowCommand implements CommandExecutor {

    BowCollection plugin;


    public NoobBowCommand(BowCollection plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if ( sender instanceof Player) {
            Player player = (Player) sender;

            if ( plugin.getConfig().getBoolean("Bow.setnoob.activated") == true) {
                // A player without the permission gets nothing and no message.
                if (player.hasPermission("setnoob.spawn")) {
                    plugin.givePlayerNoobBow(player);

                }
            } else {
                player.sendMessage("§cDer Noob wurde nicht aktiviert");
            }
        } else {
            sender.sendMessage("Du kannst diesen befehl nur als Spieler ausführen, Sorry konsole!");
        }
        // Returns false on every path, and Bukkit answers that by sending the command's usage text
        // from plugin.yml.
        return false;
    }
}
