// Stand-in for a Minecraft server's console: it plays players' actions from standard input, one a
// line, on the stand-in server, and prints what players and the console are sent; the README names it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike a real server console, which only runs commands, it also plays scripted player and mob
 * actions, and it takes a line as a console command only when that line starts with a slash.
 */
public final class Console {
    private Console() {
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."));
        System.out.println("BowCollection is enabled; one action a line, see the README.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                act(server, line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("? " + line + ": " + e.getMessage());
            }
            server.messages.forEach(System.out::println);
            server.messages.clear();
        }
    }

    private static void act(StandInServer server, String[] w) {
        if (w[0].isEmpty()) {
            return;
        } else if (w[0].equals("join") && w.length > 1) {
            server.join(w[1], Arrays.copyOfRange(w, 2, w.length));
        } else if (w[0].equals("spawn") && w.length == 6) {
            server.spawn(w[1], w[2], location(w, 3));
        } else if (w[0].equals("show") && w.length == 2) {
            System.out.println(server.show(server.find(w[1])));
        } else if (w[0].startsWith("/")) {
            server.command(server.console, String.join(" ", w));
        } else if (w.length < 2 || !(server.find(w[0]) instanceof Player player)) {
            throw new IllegalArgumentException("not understood");
        } else if (w[1].startsWith("/")) {
            server.command(player, String.join(" ", Arrays.copyOfRange(w, 1, w.length)));
        } else if (w[1].equals("hold") && w.length == 3) {
            player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(w[2].toUpperCase(Locale.ROOT))));
        } else if (w[1].equals("shoot") && w.length == 3) {
            server.shoot(player, server.find(w[2]));
        } else if (w[1].equals("shoot") && w.length == 5) {
            server.shoot(player, location(w, 2));
        } else if (w[1].equals("use") && w.length == 2) {
            server.use(player);
        } else if (w[1].equals("land") && w.length == 5) {
            server.land(player, location(w, 2));
        } else {
            throw new IllegalArgumentException("not understood");
        }
    }

    private static Location location(String[] w, int from) {
        return new Location(Double.parseDouble(w[from]), Double.parseDouble(w[from + 1]),
                Double.parseDouble(w[from + 2]), 0, 0);
    }
}
