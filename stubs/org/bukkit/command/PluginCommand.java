// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        super(usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    /** Runs the executor; false, so that the sender gets the usage, when it fails or there is none. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, no permission or enabled-plugin check comes first.
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
