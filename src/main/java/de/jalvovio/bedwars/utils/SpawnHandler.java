package de.jalvovio.bedwars.utils;

import de.jalvovio.spigot.utils.ItemBuilder;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;

public class SpawnHandler {


	
	/**
	 * Resets the player to the lobby state: cleared inventory, full health and food, adventure
	 * mode, plus four menu items.
	 */
	public static void setSpawn(Player p) {
		
		p.getInventory().clear();
		p.teleport(LocationAPI.getLocation("Lobby"));
		p.setFoodLevel(20);
		// The maximum is set before health so 20.0 stays within range.
		p.setMaxHealth(20);
		p.setHealth(20.0);
		p.setLevel(0);
		p.setSaturation(0);
		p.setGameMode(GameMode.ADVENTURE);
		// Slots 1, 3, 4 and 7 are fixed; item handlers elsewhere may match these names.
		p.getInventory().setItem(7, new ItemBuilder(Material.SLIME_BALL, 1).addFlags(ItemFlag.values()).setName("§8§l« §c§lZur Lobby §8§l»").build());
		p.getInventory().setItem(1, new ItemBuilder(Material.STORAGE_MINECART, 1).addFlags(ItemFlag.values()).setName("§8§l« §b§lTeams §8§l»").build());
		p.getInventory().setItem(4, new ItemBuilder(Material.REDSTONE_COMPARATOR, 1).addFlags(ItemFlag.values()).setName("§8§l« §a§lMap-Voting §8§l»").build());
		p.getInventory().setItem(3, new ItemBuilder(Material.REDSTONE, 1).addFlags(ItemFlag.values()).setName("§8§l« §c§lEinstellung §8§l»").build());


	
	}
	
}
