// Stand-in for the Bukkit 1.8 API: a player's 36 slots (0-8 the hotbar), 4 armour slots and the held slot.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
	private final ItemStack[] armor = new ItemStack[4];
	private int held;

	public PlayerInventory(HumanEntity owner) {
		super(owner, InventoryType.PLAYER, "Inventory");
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	/** Boots, leggings, chestplate, helmet; null empties all four. */
	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < 4; i++) {
			armor[i] = items == null || i >= items.length || items[i] == null ? null : items[i].clone();
		}
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
		}
		held = slot;
	}

	/**
	 * An empty held slot gives null here; Bukkit gives an AIR stack.
	 */
	public ItemStack getItemInHand() {
		return getItem(held);
	}
}
