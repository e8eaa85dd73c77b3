// Stand-in for the Bukkit 1.8 API: a right click on an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerInteractEntityEvent extends PlayerEvent implements Cancellable {
	private final Entity clicked;

	public PlayerInteractEntityEvent(Player player, Entity clicked) {
		super(player);
		this.clicked = clicked;
	}

	public Entity getRightClicked() {
		return clicked;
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
