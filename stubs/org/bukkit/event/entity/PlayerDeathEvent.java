// Stand-in for the Bukkit 1.8 API: a player died; his drops and death message (null for none).
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends EntityEvent {
	private final List<ItemStack> drops;
	private String message;

	public PlayerDeathEvent(Player player, List<ItemStack> drops, String message) {
		super(player);
		this.drops = drops;
		this.message = message;
	}

	@Override
	public Player getEntity() {
		return (Player) entity;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}

	public String getDeathMessage() {
		return message;
	}

	public void setDeathMessage(String message) {
		this.message = message;
	}
}
