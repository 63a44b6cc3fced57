package de.valsafen.bowcollection.events;

import de.valsafen.bowcollection.BowCollection;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Makes a thrown ender pearl carry the player instead of teleporting them when it lands.
 */
public class RideableEnderPearl implements Listener {

    BowCollection plugin;

    public RideableEnderPearl(BowCollection plugin) {
        this.plugin = plugin;

    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        FileConfiguration config = plugin.getConfig();
        if(config.getBoolean("RideableEnderPearl.activated")) {
            Player player = event.getPlayer();
            Action action = event.getAction();

            // Wenn der Spieler eine Enderperle in der Hand hält und mit der rechten Maustaste klickt
            if (player.getInventory().getItemInHand() != null && player.getInventory().getItemInHand().getType() == Material.ENDER_PEARL
                    && (action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK)
                    && !player.hasCooldown(Material.ENDER_PEARL)) {

                // Normale Interaktion abbrechen
                event.setCancelled(true);

                // Schieße eine weitere Enderperle ab
                EnderPearl pearl = player.launchProjectile(EnderPearl.class);
                // Speed is the unit direction vector, so the pearl flies slower than a normal
                // throw.
                pearl.setVelocity(player.getLocation().getDirection());
                // The player rides the pearl. The teleport handler below cancels the landing
                // teleport, so the player stays where the pearl ends up.
                pearl.setPassenger(player);
                // The cancelled throw neither used up the pearl nor set the cooldown, so do both here.
                player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
                player.setCooldown(Material.ENDER_PEARL, 20);
            }
        }
    }

    @EventHandler
    public void onPlayerTeleport(PlayerTeleportEvent event) {
        if(plugin.getConfig().getBoolean("RideableEnderPearl.activated")) {
            // Stelle sicher, dass der Spieler nicht durch die Enderperle teleportiert wird
            if (event.getCause() == PlayerTeleportEvent.TeleportCause.ENDER_PEARL) {
                // This cancels every pearl teleport while the option is on, including pearls
                // thrown some other way.
                event.setCancelled(true);
            }
        }
    }
}
