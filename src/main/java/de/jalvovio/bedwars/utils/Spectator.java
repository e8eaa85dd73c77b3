/*
 * Makes a player a spectator. It clears the inventory and armour, teleports the player to the
 * stored Spectator location and restores food and health. It then enables flight, gives the
 * compass and lobby items, and hides the player from online players while showing them to the
 * spectator.
 */
package de.jalvovio.bedwars.utils;

import de.jalvovio.spigot.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;

public class Spectator {


	public static void setSpectator(Player p) {

		p.getInventory().clear();
		p.teleport(LocationAPI.getLocation("Spectator"));
		p.getInventory().setArmorContents(null);
		p.setGameMode(GameMode.ADVENTURE);
		p.setFoodLevel(20);
		p.setSaturation(0);
		p.setHealth(20.0);
		// Flight has to be allowed first, because Bukkit rejects setFlying(true) otherwise.
		p.setAllowFlight(true);
		p.setFlying(true);
		setTeleporter(p);
		for(Player all : Bukkit.getOnlinePlayers()) {

			all.hidePlayer(p);
			p.showPlayer(all);
			Board.setScoreBoard(p);
		}
	}

	public static void setTeleporter(Player p) {

		p.getInventory().setItem(0, new ItemBuilder(Material.COMPASS, 1).addFlags(ItemFlag.values()).setName("§5Teleporter §8» §7Rechtsklick").build());
		p.getInventory().setItem(8, new ItemBuilder(Material.SLIME_BALL, 1).addFlags(ItemFlag.values()).setName("§cZur Lobby §8» §7Rechtsklick").build());
	}
}
