// Stand-in for the Bukkit 1.8 API: kinds of inventory and their sizes.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST(27), WORKBENCH(10), PLAYER(36), BREWING(4), HOPPER(5);

	private final int size;

	InventoryType(int size) {
		this.size = size;
	}

	public int getDefaultSize() {
		return size;
	}
}
