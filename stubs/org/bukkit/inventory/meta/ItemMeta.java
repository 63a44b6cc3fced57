// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.inventory.meta;

import java.util.List;
import java.util.Objects;

/**
 * A concrete class here, whereas Bukkit's ItemMeta is an interface whose instances come from an
 * item or the item factory.
 */
public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private boolean unbreakable;

    public ItemMeta copy() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.lore = lore;
        copy.unbreakable = unbreakable;
        return copy;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : List.copyOf(lore);
    }

    public boolean isUnbreakable() {
        return unbreakable;
    }

    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemMeta m && Objects.equals(m.displayName, displayName) && Objects.equals(m.lore, lore)
                && m.unbreakable == unbreakable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayName, lore, unbreakable);
    }
}
