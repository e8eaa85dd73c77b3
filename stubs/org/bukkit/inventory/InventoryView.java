// Stand-in for the Bukkit 1.8 API: what a player looks at, an open (top) inventory.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
	private final Inventory top;
	private final HumanEntity player;

	public InventoryView(Inventory top, HumanEntity player) {
		this.top = top;
		this.player = player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public HumanEntity getPlayer() {
		return player;
	}
}
