// Stand-in for the Bukkit 1.8 API: an item stack lying on the ground.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private ItemStack stack;

	public Item(Location at) {
		super(at, EntityType.DROPPED_ITEM);
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public void setItemStack(ItemStack stack) {
		this.stack = stack;
	}
}
