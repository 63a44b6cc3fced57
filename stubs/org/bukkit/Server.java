// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.PluginManager;

/** The server as the plugin and the entities reach it; the stand-in server fills it. */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    /** The commands that plugin.yml declares, under their names in lower case. */
    protected final Map<String, PluginCommand> commands = new HashMap<>();
    /** Every entity of the one world. */
    public final List<Entity> entities = new ArrayList<>();
    /** What was sent to players and the console, as "[name] text", until somebody takes it. */
    public final List<String> messages = new ArrayList<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ROOT));
    }
}
