// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
