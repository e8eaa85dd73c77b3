// Stand-in for the Bukkit 1.8 API: a click on a slot of an inventory view.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final InventoryView view;
	private final Inventory clicked;
	private final int slot;
	private final boolean shift;

	public InventoryClickEvent(InventoryView view, Inventory clicked, int slot, boolean shift) {
		this.view = view;
		this.clicked = clicked;
		this.slot = slot;
		this.shift = shift;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	/** The top inventory of the view. */
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	/**
	 * A slot outside the inventory throws here; Bukkit gives null for a click outside the window.
	 */
	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}

	public boolean isShiftClick() {
		return shift;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
