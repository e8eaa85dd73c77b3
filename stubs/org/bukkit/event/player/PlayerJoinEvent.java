// Stand-in for the Bukkit 1.8 API: a player joined; his join message (null for none).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	private String message;

	public PlayerJoinEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getJoinMessage() {
		return message;
	}

	public void setJoinMessage(String message) {
		this.message = message;
	}
}
