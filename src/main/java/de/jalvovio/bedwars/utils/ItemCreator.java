package de.jalvovio.bedwars.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemCreator {

	/**
	 * An item of the material with that data value and amount, carrying the name and lore.
	 */
	public static ItemStack CreateItemwithMaterial(Material material, int data, int amount, String name, List<String> lore) {
		// data is cast to short, so values beyond the short range wrap around.
		ItemStack item = new ItemStack(material, amount, (short) data);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
}
