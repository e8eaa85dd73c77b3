/*
 * Shows a map-voting view when a player uses the map-voting item, and answers clicks on its
 * entries with chat messages. The view is one brewing-type inventory held per listener instance
 * and shared by every player who opens it, and its four items are set again on each opening.
 * Clicks on Clay, Castle and Fantasy send a message and close the view, while a click on Maps only
 * sends a hint. None of these clicks change any state.
 */
package de.jalvovio.bedwars.listener;

import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class MapVoting implements Listener {

	public Inventory inv = Bukkit.createInventory(null,
			InventoryType.BREWING, "§a§lMap-Voting");

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		// getName returns "" for an empty hand, so no null check is needed here.
		if (getName(p.getItemInHand())
				.equalsIgnoreCase("§8§l« §a§lMap-Voting §8§l»")) {
			// Cancelling keeps the held item from its normal use while the view opens.
			e.setCancelled(true);
			inv.setItem(
					0,
					new ItemBuilder(Material.STAINED_CLAY, 1, 13).setName(
							"§8» §cClay").build());

			inv.setItem(
					1,
					new ItemBuilder(Material.MELON, 1, 0).setName(
							"§8» §9Castle").build());

			inv.setItem(
					2,
					new ItemBuilder(Material.MELON, 1, 0).setName(
							"§8» §5Fantasy").build());

			inv.setItem(
					3,
					new ItemBuilder(Material.REDSTONE_COMPARATOR, 1, 0)
							.setName("§a§lMaps").build());
			p.openInventory(inv);

		}
	}

	@EventHandler
	public void onClickClay(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// Each handler matches display names only, so any inventory holding an item with the same
		// name triggers it.
		if (getName(e.getCurrentItem())
				.equalsIgnoreCase("§8» §cClay")) {
			// Cancelling stops the clicked item from being taken out of the view.
			e.setCancelled(true);
			p.sendMessage(Library.bedwars + "§7Die Map: §cClay §7ist bereits ausgewählt!");
			p.closeInventory();

		}
	}

	@EventHandler
	public void onClickMaps(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (getName(e.getCurrentItem()).equalsIgnoreCase("§a§lMaps")) {
			// Unlike the other entries, Maps leaves the view open.
			e.setCancelled(true);
			p.sendMessage(Library.bedwars + "§7Du kannst mit dem §cInventar §7die Maps auswählen.");
			
		}
	}

	@EventHandler
	public void onClickCastle(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (getName(e.getCurrentItem())
				.equalsIgnoreCase("§8» §9Castle")) {
			e.setCancelled(true);
			p.sendMessage(Library.bedwars + "§7Die Map: §9Castle §7kann nicht gespielt werden!");
			p.closeInventory();

		}
	}

	@EventHandler
	public void onClickFantasy(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		if (getName(e.getCurrentItem())
				.equalsIgnoreCase("§8» §5Fantasy")) {
			e.setCancelled(true);
			p.sendMessage(Library.bedwars + "§7Die Map: §5Fantasy §7kann nicht gespielt werden!");
			p.closeInventory();

		}
	}

	/**
	 * The item's display name, or "" for no item, an item without meta or one without a name.
	 */
	private static String getName(ItemStack is) {
		return is != null && is.hasItemMeta() && is.getItemMeta().hasDisplayName() ? is.getItemMeta().getDisplayName() : "";
	}

}
