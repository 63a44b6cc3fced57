// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server that loads the plugin, before onEnable. */
    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public Server getServer() {
        return server;
    }

    /** The plugin's one configuration, loaded from its config.yml when that exists. */
    public FileConfiguration getConfig() {
        if (config == null) {
            // Unlike Bukkit, defaults from the jar's own config.yml are not applied.
            config = FileConfiguration.load(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    public void saveConfig() {
        getConfig().save(new File(dataFolder, "config.yml"));
    }

    /** The command that plugin.yml declares under that name, in any case; null for any other. */
    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }
}
