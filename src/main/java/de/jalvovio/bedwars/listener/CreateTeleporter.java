/*
 * Handles the spectator's hotbar items, which it recognises by display name, and clicks in the
 * teleporter menu. onInteract fills a menu with heads named by team colour plus player name.
 * onClick rebuilds that same name for every player still in a team to find the one clicked, so
 * both handlers must build the name the same way.
 */
package de.jalvovio.bedwars.listener;

import de.jalvovio.bedwars.utils.Methods;
import de.jalvovio.spigot.api.CloudAddon;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

/**
 * The spectator's items: the teleporter lists every player still in a team and takes the
 * spectator to the one clicked; the slime ball sends him to the lobby.
 */
public class CreateTeleporter implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Items without a display name are ignored, so plain items keep their normal use.
		if(p.getItemInHand() == null || !p.getItemInHand().getItemMeta().hasDisplayName()) {
			return;
		}
		String name = p.getItemInHand().getItemMeta().getDisplayName();
		if(name.equals("§5Teleporter §8» §7Rechtsklick")) {
			// Cancelling stops the held item's own right-click action.
			e.setCancelled(true);
			Inventory inv = Bukkit.createInventory(null, 54, "§5Teleporter");
			int slot = 0;
			for(Player all : Bukkit.getOnlinePlayers()) {
				// slot < 54 keeps the count within the 54-slot menu; any further team players are
				// left out.
				if(Methods.hasTeam(all) && slot < 54) {
					// Skull data value 3 gives a player head, and the lore shows the team.
					inv.setItem(slot++, new ItemBuilder(Material.SKULL_ITEM, 1, 3).setName(Methods.getColor(all) + all.getName()).setLore("§7Team " + Methods.getTeam(all)).build());
				}
			}
			p.openInventory(inv);
			p.playSound(p.getLocation(), Sound.DIG_STONE, 10F, 10F);
		} else if(name.equals("§cZur Lobby §8» §7Rechtsklick")) {
			e.setCancelled(true);
			p.playSound(p.getLocation(), Sound.DIG_STONE, 10F, 10F);
			CloudAddon.sendPlayerToLobby(p);
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// The menu is recognised only by its title.
		if(e.getClickedInventory() == null || !e.getClickedInventory().getName().equals("§5Teleporter")) {
			return;
		}
		// Cancelling before the null check keeps the menu locked even when an empty slot is
		// clicked.
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		if(e.getCurrentItem() == null) {
			return;
		}
		for(Player all : Bukkit.getOnlinePlayers()) {
			// A player who left his team after the menu opened no longer matches, so clicking his
			// head does nothing.
			if(Methods.hasTeam(all) && e.getCurrentItem().getItemMeta().getDisplayName().equals(Methods.getColor(all) + all.getName())) {
				p.closeInventory();
				p.teleport(all.getLocation());
				p.sendMessage(Library.bedwars + "§7Du wurdest zu " + all.getDisplayName() + " §7teleportiert.");
			}
		}
	}
}
