// Stand-in for the Bukkit 1.8 API: a player drops an item.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerDropItemEvent extends PlayerEvent implements Cancellable {
	private final Item drop;

	public PlayerDropItemEvent(Player player, Item drop) {
		super(player);
		this.drop = drop;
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
