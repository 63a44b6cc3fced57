/*
 * Drives the enabled plugin on StandInServer as players would, by typed commands, shots and ender
 * pearl use, and checks chat lines, config values and entity state. Each test gets a new server in
 * its own temporary folder, with an admin holding the toggle and give permissions and a zombie at
 * 5, 64, 5. The type and shoot helpers clear the shared message list first, so each returns only
 * the lines one action produced, including the trailing "[name] /command" line after every
 * command. Players joined with no permissions show a command doing nothing.
 */
package de.valsafen.bowcollection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import standin.StandInServer;

/** The plugin as the stand-in server loads and enables it, driven by typed commands and events. */
public class BowCollectionTest {
    /**
     * JUnit makes a new directory for each test, so the config one test saves is never read by the
     * next.
     */
    @TempDir
    File folder;
    StandInServer server;
    Player admin;
    LivingEntity zombie;

    @BeforeEach
    void enable() throws Exception {
        server = new StandInServer(folder);
        // BowCollection.Toggle gates the four toggle commands and each .spawn permission gates one
        // give command, as the guest cases below show.
        admin = server.join("admin", "BowCollection.Toggle", "setnoob.spawn", "ridebow.spawn", "teleportbow.spawn");
        zombie = server.spawn("zombie", "zed", new Location(5, 64, 5, 0, 0));
    }

    /**
     * Copies the lines, since the next type or shoot clears the same list.
     */
    private List<String> type(CommandSender sender, String command) {
        server.messages.clear();
        server.command(sender, command);
        return List.copyOf(server.messages);
    }

    private List<String> shoot(LivingEntity target) {
        server.messages.clear();
        server.shoot(admin, target);
        return List.copyOf(server.messages);
    }

    /**
     * A bare BOW with no meta or enchantment, to show that each effect needs the plugin's own bow,
     * not any bow.
     */
    private void holdPlainBow() {
        admin.getInventory().setItemInMainHand(new ItemStack(Material.BOW));
    }

    @Test
    void enableSavesTheConfigAndSetsAllSevenExecutors() {
        // The saved file keeps the & colour codes; only the names on the handed-out items carry §.
        FileConfiguration saved = FileConfiguration.load(new File(folder, "plugins/BowCollection/config.yml"));
        assertEquals("&f&esetNoob&f[&aBow&f]", saved.getString("Bow.setnoob.name"));
        assertEquals("&aSwooosh", saved.getString("Bow.teleport.message"));
        assertEquals("This is a Ride Bow.", saved.getString("Bow.ride.description1"));
        // Uses get rather than getBoolean, so a missing key gives null and fails instead of
        // reading as false.
        assertEquals(false, saved.get("Bow.ride.activated"));
        assertEquals(false, saved.get("RideableEnderPearl.activated"));
        for (String name : List.of("ToggleRideableEnderPearl", "NoobBow", "ToggleNoobBow", "ToggleTeleportBow",
                "ToggleRideBow", "RideBow", "TeleportBow")) {
            assertNotNull(server.getPluginCommand(name).getExecutor(), name);
        }
    }

    @ParameterizedTest
    @CsvSource({
            "ToggleNoobBow, Bow.setnoob.activated, §aDer §6Noob §eBogen §awurde",
            "ToggleTeleportBow, Bow.teleport.activated, §aDer §6Teleport §eBogen §awurde",
            "ToggleRideBow, Bow.ride.activated, §aDer §6Ride §eBogen §awurde",
            "ToggleRideableEnderPearl, RideableEnderPearl.activated, §aDie §6RideableEnderPearl §awurde"})
    void toggleFlipsItsFlagBothWaysForTogglersOnly(String command, String flag, String message) {
        // A guest without BowCollection.Toggle gets only the command line back and leaves the flag
        // off.
        assertEquals(List.of("[guest] /" + command), type(server.join("guest"), "/" + command));
        assertFalse(server.plugin.getConfig().getBoolean(flag));
        // Calls alternate: the admin's first call turns the flag on and says aktiviert, the second
        // turns it off and says deaktiviert.
        assertEquals(List.of("[admin] " + message + " aktiviert", "[admin] /" + command), type(admin, "/" + command));
        assertTrue(server.plugin.getConfig().getBoolean(flag));
        assertEquals(List.of("[admin] " + message + " deaktiviert", "[admin] /" + command), type(admin, "/" + command));
        assertFalse(server.plugin.getConfig().getBoolean(flag));
    }

    @ParameterizedTest
    @CsvSource({
            "NoobBow, ToggleNoobBow, setNoob, This is a setNoob Bow., You Know what it Does!(Probably not), §cDer Noob",
            "RideBow, ToggleRideBow, Ride, You Know what it Does!, This is a Ride Bow., §aDer RideBow",
            "TeleportBow, ToggleTeleportBow, Teleport, This is a Teleport Bow., You Know what it Does!, §aDer TeleportBow"})
    void giveCommandHandsOutItsBowWhenSwitchedOnToPermittedPlayers(String command, String toggle, String name,
            String lore, String lore1, String refusal) {
        assertEquals(List.of("[admin] " + refusal + " wurde nicht aktiviert", "[admin] /" + command),
                type(admin, "/" + command));
        assertEquals("[console] Du kannst diesen befehl nur als Spieler ausführen, Sorry konsole!",
                type(server.console, "/" + command).get(0));
        type(admin, "/" + toggle);
        Player guest = server.join("guest");
        // With the bow switched on, a guest without the .spawn permission gets no reply and an
        // empty hand, which reads as AIR.
        assertEquals(List.of("[guest] /" + command), type(guest, "/" + command));
        assertEquals(Material.AIR, guest.getInventory().getItemInMainHand().getType());

        // The admin's inventory starts empty, so the bow is looked for in the main hand, the first
        // slot.
        type(admin, "/" + command);
        ItemStack bow = admin.getInventory().getItemInMainHand();
        ItemMeta meta = bow.getItemMeta();
        assertEquals(Material.BOW, bow.getType());
        assertEquals(666, bow.getEnchantmentLevel(Enchantment.ARROW_INFINITE));
        // For the NoobBow row, the saved name &f&esetNoob&f[&aBow&f] reads back with each & before
        // a code turned into §.
        assertEquals("§f§e" + name + "§f[§aBow§f]", meta.getDisplayName());
        // The RideBow row gives its two lore lines in the other order from the other two rows.
        assertEquals(List.of(lore, lore1), meta.getLore());
        assertTrue(meta.isUnbreakable());
    }

    @Test
    void noobBowFreezesAMobAndSparesPlayers() {
        type(admin, "/ToggleNoobBow");
        type(admin, "/NoobBow");
        Player guest = server.join("guest");
        // Health 30 is above the default maximum of 20, so the maximum must be raised before
        // setHealth, which rejects values above it.
        assertEquals(List.of("[admin] §aEZ"), shoot(zombie));
        assertFalse(zombie.hasAI());
        assertEquals(30, zombie.getMaxHealth());
        assertEquals(30, zombie.getHealth());
        assertEquals(List.of("[admin] §aDu kannst diesen bogen nicht auf Spieler anwenden"), shoot(guest));
        assertTrue(guest.hasAI());
        assertEquals(20, guest.getMaxHealth());

        // A fresh zombie, since the first is already frozen, shows that a plain bow leaves AI on
        // and sends nothing.
        LivingEntity other = server.spawn("zombie", "other", new Location(1, 64, 1, 0, 0));
        holdPlainBow();
        assertEquals(List.of(), shoot(other));
        assertTrue(other.hasAI());
    }

    @Test
    void rideBowSeatsItsShooterOnWhatItHits() {
        type(admin, "/ToggleRideBow");
        type(admin, "/RideBow");
        // The zombie carries the admin, floats and cannot be hurt.
        assertEquals(List.of("[admin] §aYeah"), shoot(zombie));
        assertSame(zombie, admin.getVehicle());
        assertFalse(zombie.hasGravity());
        assertTrue(zombie.isInvulnerable());
        assertEquals(30, zombie.getHealth());

        Player guest = server.join("guest");
        guest.setHealth(5);
        // Hitting a player sends no message but still seats the shooter, fills health from 5 to 20
        // and sets maximum air to 20 from the default 300.
        assertEquals(List.of(), shoot(guest));
        assertSame(guest, admin.getVehicle());
        assertEquals(20, guest.getHealth());
        assertEquals(20, guest.getMaximumAir());

        holdPlainBow();
        shoot(zombie);
        assertSame(guest, admin.getVehicle());
    }

    @Test
    void teleportBowMovesItsShooterWhereTheArrowLands() {
        type(admin, "/ToggleTeleportBow");
        type(admin, "/TeleportBow");
        Location block = new Location(10, 65, 20, 0, 0);
        server.messages.clear();
        // This shoot overload takes a Location: an arrow landing on a block rather than an entity.
        server.shoot(admin, block);
        assertEquals(List.of("[admin] §aSwooosh"), server.messages);
        // Location equality compares x, y, z, yaw and pitch, so the shooter lands exactly on the
        // block's location.
        assertEquals(block, admin.getLocation());
        shoot(zombie);
        assertEquals(zombie.getLocation(), admin.getLocation());

        holdPlainBow();
        server.shoot(admin, block);
        assertEquals(zombie.getLocation(), admin.getLocation());
    }

    /** Registered after the plugin's listeners, it sees what they made of each event. */
    public static class Recorder implements Listener {
        /**
         * Kept in arrival order, so a test compares the whole sequence of events with their cancel
         * state.
         */
        final List<String> seen = new ArrayList<>();

        @EventHandler
        public void interact(PlayerInteractEvent event) {
            seen.add("interact cancelled " + event.isCancelled());
        }

        @EventHandler
        public void teleport(PlayerTeleportEvent event) {
            seen.add("teleport cancelled " + event.isCancelled());
        }
    }

    @Test
    void rideableEnderPearlCarriesItsThrowerInsteadOfTeleporting() {
        Recorder recorder = new Recorder();
        server.getPluginManager().registerEvents(recorder, server.plugin);
        admin.getInventory().setItemInMainHand(new ItemStack(Material.ENDER_PEARL, 3));
        Location first = new Location(30, 70, 30, 0, 0), second = new Location(-8, 60, 4, 0, 0);

        // With the feature off, using a pearl does not seat the thrower, and landing teleports it
        // with neither event cancelled.
        server.use(admin);
        assertNull(admin.getVehicle());
        server.land(admin, first);
        assertEquals(List.of("interact cancelled false", "teleport cancelled false"), recorder.seen);
        assertEquals(first, admin.getLocation());

        type(admin, "/ToggleRideableEnderPearl");
        // Zero ticks sets the end to the current time, so hasCooldown reads false and no pearl
        // cooldown can block the next use.
        admin.setCooldown(Material.ENDER_PEARL, 0);
        recorder.seen.clear();
        // With the feature on, a use seats the admin on an EnderPearl.
        server.use(admin);
        Entity pearl = admin.getVehicle();
        assertInstanceOf(EnderPearl.class, pearl);
        server.use(admin);
        assertSame(pearl, admin.getVehicle());
        // One of the three pearls is left, and the rider is still on the same pearl after the
        // second use.
        assertEquals(1, admin.getInventory().getItemInMainHand().getAmount());
        server.land(admin, second);
        // The first use is cancelled, the second, made while riding, is not, and the pearl's
        // teleport is cancelled, yet landing still leaves the admin at the spot and off the pearl.
        assertEquals(List.of("interact cancelled true", "interact cancelled false", "teleport cancelled true"),
                recorder.seen);
        assertEquals(second, admin.getLocation());
        assertNull(admin.getVehicle());
    }
}
