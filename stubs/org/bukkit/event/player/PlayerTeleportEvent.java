// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerTeleportEvent extends Event {
    public enum TeleportCause {
        ENDER_PEARL
    }

    private final TeleportCause cause;
    private boolean cancelled;

    /**
     * Carries no player or locations, unlike Bukkit's event, which has both.
     */
    public PlayerTeleportEvent(TeleportCause cause) {
        this.cause = cause;
    }

    public TeleportCause getCause() {
        return cause;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
