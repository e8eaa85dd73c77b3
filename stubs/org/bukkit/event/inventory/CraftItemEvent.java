// Stand-in for the Bukkit 1.8 API: taking the result out of a crafting table (a click on its slot 0).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class CraftItemEvent extends InventoryClickEvent {
	public CraftItemEvent(Player player, Inventory table) {
		super(new InventoryView(table, player), table, 0, false);
	}
}
