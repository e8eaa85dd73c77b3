// Stand-in for the Bukkit 1.8 API: a player picks up an item from the ground.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerPickupItemEvent extends PlayerEvent implements Cancellable {
	private final Item item;

	public PlayerPickupItemEvent(Player player, Item item) {
		super(player);
		this.item = item;
	}

	public Item getItem() {
		return item;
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
