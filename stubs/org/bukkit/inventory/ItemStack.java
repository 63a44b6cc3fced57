// Stand-in for the Bukkit API, written from the plugin's calls.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    /** Below one, the stack is gone from the hand that holds it. */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** Any level, with no cap. */
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    /** A copy: changes count only once it is set back. */
    public ItemMeta getItemMeta() {
        // AIR gets a meta here too; Bukkit gives null for it.
        return meta.copy();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta.copy();
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack s && s.type == type && s.amount == amount
                && s.enchantments.equals(enchantments) && s.meta.equals(meta);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, enchantments, meta);
    }
}
