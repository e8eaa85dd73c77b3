// Stand-in for the Bukkit 1.8 API: a player leaves; his quit message (null for none).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {
	private String message;

	public PlayerQuitEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getQuitMessage() {
		return message;
	}

	public void setQuitMessage(String message) {
		this.message = message;
	}
}
