/*
 * Lets a player receive the Teleport bow through the shared plugin's givePlayerTPBow, refusing the
 * console outright and telling players when the config flag is off; a player lacking the
 * permission gets no reply from it.
 */
package de.valsafen.bowcollection.commands;

import de.valsafen.bowcollection.BowCollection;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Gives the Teleport bow to a player who has the teleportbow.spawn permission, but only while
 * Bow.teleport.activated is true.
 */
public class TeleportBowCommand implements CommandExecutor {
    BowCollection plugin;

    public TeleportBowCommand(BowCollection plugin){
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if ( sender instanceof Player) {
            Player player = (Player) sender;

            if ( plugin.getConfig().getBoolean("Bow.teleport.activated") == true) {
                if (player.hasPermission("teleportbow.spawn")) {
                    plugin.givePlayerTPBow(player);
                }
            } else {
                player.sendMessage("§aDer TeleportBow wurde nicht aktiviert");
            }
        } else {
            sender.sendMessage("Du kannst diesen befehl nur als Spieler ausführen, Sorry konsole!");
        }
        // Bukkit answers false by sending the command's usage to the sender, which is the trailing
        // "/TeleportBow" line the tests expect after every run.
        return false;
    }
}
