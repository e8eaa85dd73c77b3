/*
 * Builds team-selection menus as hopper inventories titled Team wählen. Each team gets a clay
 * block whose lore lists its current members, read from the UUID sets in Data. openTeamInv fills
 * four slots for four teams, and openTeamInv2x1 fills two slots for two teams. Both methods only
 * create and return the inventory, so the caller has to open it.
 */
package de.jalvovio.bedwars.utils;

import de.jalvovio.bedwars.main.Data;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class TeamHandler {


	public static Inventory openTeamInv() {
		ArrayList<String> blau = new ArrayList<String>();
		ArrayList<String> gelb = new ArrayList<String>();
		ArrayList<String> grun = new ArrayList<String>();
		ArrayList<String> rot = new ArrayList<String>();
		// A hopper has slots 0 to 4, and slot 2 stays empty in both layouts.
		Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, "§bTeam wählen");

		for(UUID s : Data.blau) {

			// Each UUID is resolved through Bukkit's online player lookup and shown as a grey,
			// arrow-prefixed name.
			blau.add("§8» §7" + Bukkit.getPlayer(s).getName());
		}

		for(UUID s : Data.gelb) {

			gelb.add("§8» §7" + Bukkit.getPlayer(s).getName());
		}	

		for(UUID s : Data.grun) {

			grun.add("§8» §7" + Bukkit.getPlayer(s).getName());
		}	

		for(UUID s : Data.rot) {

			rot.add("§8» §7" + Bukkit.getPlayer(s).getName());
		}	

		inv.setItem(0, ItemCreator.CreateItemwithMaterial(Material.STAINED_CLAY, 3, 1, "§9Team Blau", blau));
		inv.setItem(1, ItemCreator.CreateItemwithMaterial(Material.STAINED_CLAY, 5, 1, "§aTeam Grün", grun));
		inv.setItem(3, ItemCreator.CreateItemwithMaterial(Material.STAINED_CLAY, 14, 1, "§cTeam Rot", rot));
		inv.setItem(4, ItemCreator.CreateItemwithMaterial(Material.STAINED_CLAY, 4, 1, "§eTeam Gelb", gelb));

		return inv;
	}
	
	
	public static Inventory openTeamInv2x1() {
		ArrayList<String> blau = new ArrayList<String>();
		ArrayList<String> rot = new ArrayList<String>();
		Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, "§bTeam wählen");

		for(UUID s : Data.blau) {

			blau.add("§8» §7" + Bukkit.getPlayer(s).getName());
		}

		for(UUID s : Data.rot) {

			rot.add("§8» §7" + Bukkit.getPlayer(s).getName());
		}	

	
		// Blue and red sit in slots 1 and 3 here. In the four-team menu they sit in slots 0 and 3.
		inv.setItem(1, ItemCreator.CreateItemwithMaterial(Material.STAINED_CLAY, 3, 1, "§9Team Blau", blau));
		inv.setItem(3, ItemCreator.CreateItemwithMaterial(Material.STAINED_CLAY, 14, 1, "§cTeam Rot", rot));

		return inv;
	}
	

}
