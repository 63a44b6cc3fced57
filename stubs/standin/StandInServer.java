// Stand-in for a Minecraft server: it loads the plugin as plugin.yml says and plays what players do
// as events, and nothing else of the game; the README names it.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer extends Server {
    public final JavaPlugin plugin;
    public final CommandSender console = message -> messages.add("[console] " + message);

    /** Loads the plugin that plugin.yml names, with its data in plugins/<name>/ under folder, and enables it. */
    @SuppressWarnings("unchecked")
    public StandInServer(File folder) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        ((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, entry) ->
                commands.put(name.toLowerCase(Locale.ROOT), new PluginCommand((String) entry.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    /** Runs "/name args" for the sender; a command that returns false sends its usage. */
    public void command(CommandSender sender, String line) {
        String[] words = line.trim().substring(1).split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
        } else if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.getUsage());
        }
    }

    /** A player joins at 0 64 0, looking along +Z, empty-handed. */
    public Player join(String name, String... permissions) {
        return new Player(this, name, new Location(0, 64, 0, 0, 0), List.of(permissions));
    }

    public LivingEntity spawn(String type, String name, Location at) {
        return new LivingEntity(this, type, name, at);
    }

    /** An arrow from the shooter hits the target where it stands. */
    public void shoot(Player shooter, Entity target) {
        shoot(shooter, target, target.getLocation());
    }

    /** An arrow from the shooter lands on the block there. */
    public void shoot(Player shooter, Location block) {
        shoot(shooter, null, block);
    }

    private void shoot(Player shooter, Entity target, Location at) {
        Arrow arrow = shooter.launchProjectile(Arrow.class);
        arrow.teleport(at);
        getPluginManager().callEvent(new ProjectileHitEvent(arrow, target));
        // Removed at once even when it lands on a block, where a real server leaves the arrow
        // stuck.
        arrow.remove();
    }

    /**
     * A right click into the air; unless it is cancelled, a held ender pearl is thrown, one of the
     * stack, and the next only a second later.
     */
    public void use(Player player) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR);
        getPluginManager().callEvent(event);
        ItemStack hand = player.getInventory().getItemInMainHand();
        if (!event.isCancelled() && hand.getType() == Material.ENDER_PEARL && !player.hasCooldown(Material.ENDER_PEARL)) {
            hand.setAmount(hand.getAmount() - 1);
            player.setCooldown(Material.ENDER_PEARL, 20);
            player.launchProjectile(EnderPearl.class);
        }
    }

    /** The player's ender pearls land there: the player follows unless the teleport is cancelled. */
    public void land(Player player, Location at) {
        for (Entity entity : List.copyOf(entities)) {
            if (entity instanceof EnderPearl pearl && pearl.getShooter() == player) {
                pearl.teleport(at);
                getPluginManager().callEvent(new ProjectileHitEvent(pearl, null));
                PlayerTeleportEvent teleport = new PlayerTeleportEvent(PlayerTeleportEvent.TeleportCause.ENDER_PEARL);
                getPluginManager().callEvent(teleport);
                if (!teleport.isCancelled()) {
                    player.teleport(at);
                }
                pearl.remove();
            }
        }
    }

    /** The player or mob of that name; IllegalArgumentException where nobody has it. */
    public LivingEntity find(String name) {
        return (LivingEntity) entities.stream().filter(e -> e instanceof LivingEntity && e.getName().equals(name))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("nobody is called " + name));
    }

    /** One line of the entity's state. */
    public String show(LivingEntity e) {
        String line = String.format("%s: %s at %s, health %s/%s, ai %s, gravity %s, invulnerable %s, glowing %s, "
                + "riding %s, riders %s", e.getName(), e.getType(), e.getLocation(), e.getHealth(), e.getMaxHealth(),
                e.hasAI(), e.hasGravity(), e.isInvulnerable(), e.isGlowing(),
                e.getVehicle() == null ? "nothing" : e.getVehicle().getName(),
                e.getPassengers().stream().map(Entity::getName).toList());
        if (e instanceof Player player) {
            ItemStack hand = player.getInventory().getItemInMainHand();
            ItemMeta meta = hand.getItemMeta();
            line += ", hand " + hand.getType() + (meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"")
                    + (meta.getLore() == null ? "" : " " + meta.getLore());
        }
        return line;
    }
}
