// Stand-in for the maker's shared library: builds item stacks with name, lore, flags, enchantments and leather colour.
package de.jalvovio.spigot.utils;

import java.util.Arrays;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemBuilder {

	private final ItemStack item;
	private final ItemMeta meta;

	public ItemBuilder(Material material, int amount) {
		this(material, amount, 0);
	}

	public ItemBuilder(Material material, int amount, int data) {
		item = new ItemStack(material, amount, (short) data);
		meta = item.getItemMeta();
	}

	public ItemBuilder setName(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemBuilder setLore(String... lore) {
		meta.setLore(Arrays.asList(lore));
		return this;
	}

	public ItemBuilder addFlags(ItemFlag... flags) {
		meta.addItemFlags(flags);
		return this;
	}

	public ItemBuilder enchant(Enchantment enchantment, int level) {
		meta.addEnchant(enchantment, level, true);
		return this;
	}

	public ItemBuilder setLeatherColor(Color color) {
		((LeatherArmorMeta) meta).setColor(color);
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
