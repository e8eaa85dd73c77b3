/*
 * Reacts to player clicks during a BedWars round. Villager clicks open the shop, right-clicks on
 * beds are blocked, and named items in the hand trigger lobby travel, a slime rescue platform, a
 * portable shop, the team and settings menus, or a delayed warp to the team spawn. Items are told
 * apart only by display name, and the platform, shop and teleporter each spend one named item
 * through removeItems. The warp is the only state kept: onInteract stores its repeating task in
 * the static task map. The task removes and cancels itself when it finishes, or onMove does so on
 * any movement and refunds the item.
 */
package de.jalvovio.bedwars.listener;

import de.jalvovio.bedwars.main.BedWars;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Methods;
import de.jalvovio.bedwars.utils.ShopHandler;
import de.jalvovio.bedwars.utils.TeamHandler;
import de.jalvovio.spigot.api.CloudAddon;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.utils.ItemBuilder;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Handles right-click items and villager shops; each base teleporter warp counts its own seconds,
 * and its task id is kept per player in a static map, which every listener instance shares.
 */
public class InteractListener implements Listener {

	/**
	 * Id of each pending warp's countdown task, by player; onMove checks this to abort on any
	 * movement.
	 */
	public static HashMap<Player, Integer> task = new HashMap<Player, Integer>();

	/**
	 * Non-spectators who right-click a villager get the shop inventory, and the cancel suppresses
	 * the vanilla trade screen.
	 */
	@EventHandler
	public void onShopEvent(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		if (e.getRightClicked().getType() == EntityType.VILLAGER && !Data.spectating.contains(p)) {
			e.setCancelled(true);
			p.openInventory(ShopHandler.openShopInv(p));
			p.playSound(p.getLocation(), Sound.DIG_STONE, 10F, 10F);
		}
		
		// Spectators get no shop; their villager clicks are cancelled here.
		if (e.getRightClicked().getType() == EntityType.VILLAGER) {
			if(Data.spectating.contains(p)) {
				e.setCancelled(true);
			}
		}
	}

	/**
	 * Right-clicking a bed block is cancelled. Clicks on air have no block, and the exception this
	 * raises is caught and ignored, so those clicks pass through unchanged.
	 */
	@EventHandler
	public void onBedClick(PlayerInteractEvent e) {
		try {
			if (e.getClickedBlock().getType() == Material.BED_BLOCK) {
				if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
					e.setCancelled(true);
				}
			}
		} catch (Exception e1) {
		}
	}

	/**
	 * Checks the display name of the held item against each menu item in turn. An exception
	 * anywhere in the chain, such as from a missing meta or name, ends the handler silently and
	 * leaves the remaining checks unrun.
	 */
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		try {
			Player p = e.getPlayer();

			if (p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(
					"§8§l« §c§lZur Lobby §8§l»")) {
				p.playSound(p.getLocation(), Sound.DIG_STONE, 10F, 10F);
				CloudAddon.sendPlayerToLobby(p);
				
			}
			
			if (p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§eRettungs Plattform")) {
				p.playSound(p.getLocation(), Sound.DIG_STONE, 10F, 10F);
				// Spends one named gold nugget before building, because removeItems ignores
				// nuggets without a display name.
				removeItems(p.getInventory(), Material.GOLD_NUGGET, 1);
				
				// The platform is built four blocks below the player's feet: the centre, its eight
				// 3x3 neighbours and one block two away on each axis, 13 slime blocks in all. A
				// player standing at y 70 gets it at y 66.
				Location loc = p.getLocation().subtract(0, 4, 0);
				World world = loc.getWorld();
				
				world.getBlockAt(loc).setType(Material.SLIME_BLOCK);
				world.getBlockAt(loc.clone().subtract(1, 0, 0)).setType(Material.SLIME_BLOCK);
				world.getBlockAt(loc.clone().add(1, 0, 0)).setType(Material.SLIME_BLOCK);
				world.getBlockAt(loc.clone().subtract(0, 0, 1)).setType(Material.SLIME_BLOCK);
				world.getBlockAt(loc.clone().add(0, 0, 1)).setType(Material.SLIME_BLOCK);
				
				world.getBlockAt(loc.clone().subtract(1, 0, 0).add(0, 0, 1)).setType(Material.SLIME_BLOCK);
				world.getBlockAt(loc.clone().add(1, 0, 0).subtract(0, 0, 1)).setType(Material.SLIME_BLOCK);
				world.getBlockAt(loc.clone().subtract(1, 0, 0).subtract(0, 0, 1)).setType(Material.SLIME_BLOCK);
				world.getBlockAt(loc.clone().add(1, 0, 0).add(0, 0, 1)).setType(Material.SLIME_BLOCK);
				
				world.getBlockAt(loc.clone().subtract(2, 0, 0)).setType(Material.SLIME_BLOCK);
				world.getBlockAt(loc.clone().add(2, 0, 0)).setType(Material.SLIME_BLOCK);
				world.getBlockAt(loc.clone().subtract(0, 0, 2)).setType(Material.SLIME_BLOCK);
				world.getBlockAt(loc.clone().add(0, 0, 2)).setType(Material.SLIME_BLOCK);
				
			}
			
			if (p.getItemInHand().getItemMeta().getDisplayName()
					.equalsIgnoreCase("§eShop")) {
				p.playSound(p.getLocation(), Sound.DIG_STONE, 10F, 10F);
				p.openInventory(ShopHandler.openShopInv(p));
				removeItems(p.getInventory(), Material.EMERALD, 1);
			}

			if (p.getItemInHand().getItemMeta().getDisplayName()
					.equalsIgnoreCase("§9Base Teleporter") && !task.containsKey(p)) {
				removeItems(p.getInventory(), Material.SULPHUR, 1);
				// Runs every 20 ticks (one second), starting at once: plings at 5,4,3,2,1, then
				// teleports on the sixth run. A pending warp ignores further uses.
				task.put(p, Bukkit.getScheduler().scheduleSyncRepeatingTask(
						BedWars.getPlugin(), new Runnable() {

							// The task runs 20 ticks apart, so the counts 5 to 1 show at ticks 0,
							// 20, 40, 60 and 80, and the run at tick 100 sees 0 and teleports.
							private int seconds = 5;

							@Override
							public void run() {
								switch (seconds) {
								case 1:
								case 2:
								case 3:
								case 4:
								case 5:
									p.setLevel(seconds);
									p.playSound(p.getLocation(), Sound.NOTE_PLING, 1F , 1F);
									break;
								case 0: 
									Methods.tptoTeamSpawn(p);
									p.playSound(p.getLocation(), Sound.ENDERMAN_TELEPORT, 10F, 10F);
									p.playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 10);
									p.setLevel(0);
									// Removing the id before cancelling means onMove finds no
									// pending warp afterwards, and a new teleporter use is
									// accepted again.
									Bukkit.getScheduler().cancelTask(task.remove(p));
									return;
								}
								seconds--;
							}
							
						}, 0, 20));
			}

			// Data.Modus picks the team menu: exactly "4x2", ignoring case, opens the 4x2 layout,
			// and any other value opens the 2x1 layout.
			if (p.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase("§8§l« §b§lTeams §8§l»")) {
				if (Data.Modus.equalsIgnoreCase("4x2")) {
					p.openInventory(TeamHandler.openTeamInv());
				} else {
					p.openInventory(TeamHandler.openTeamInv2x1());
				}
				p.playSound(p.getLocation(), Sound.DIG_STONE, 10F, 10F);
			}

			if (p.getItemInHand().getItemMeta().getDisplayName()
					.equalsIgnoreCase("§8§l« §c§lEinstellung §8§l»")) {
				p.playSound(p.getLocation(), Sound.DIG_STONE, 10F, 10F);
				// A fresh 9-slot menu is built on each use. Slots 2 and 6 are filled only with the
				// matching permission, and slot 4 is filled for everyone.
				Inventory inv = Bukkit.createInventory(null, 9, "§aGame Menü");
				if (p.hasPermission("system.start"))
					inv.setItem(
							2,
							new ItemBuilder(Material.INK_SACK, 1, 10)
									.setName("§8» §aGame-Start §8(§e15 §7Sec§8)")
									.build());
				inv.setItem(
						4,
						new ItemBuilder(Material.GOLD_BLOCK, 1).setName(
								"§8» §6Gold Voting").build());
				if (p.hasPermission("system.forcestart"))
					inv.setItem(
							6,
							new ItemBuilder(Material.INK_SACK, 1, 10)
									.setName("§8» §aGame-Start §8(§e5 §7Sec§8)")
									.build());
				p.openInventory(inv);

			}

		} catch (Exception e1) {
		}
	}

	/**
	 * Any move event from a player with a pending warp aborts it: the level bar resets, the task
	 * id is removed and cancelled, and a new named sulphur replaces the one spent.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if (task.containsKey(p)) {
			p.setLevel(0);
			Bukkit.getScheduler().cancelTask(task.remove(p));
			p.sendMessage(Library.bedwars + "§cDu darfst dich nicht bewegen!");
			// The refund carries the same display name that onInteract matches, so the returned
			// item works as a teleporter again.
			p.getInventory().addItem(
					new ItemBuilder(Material.SULPHUR, 1).setName(
							"§9Base Teleporter").build());
			p.playSound(p.getLocation(), Sound.ANVIL_LAND, 1F, 1F);
		}

	}

	/**
	 * Takes up to amount items of the given type, scanning from slot 0 and counting only stacks
	 * whose meta has a display name. A stack larger than what is owed shrinks and ends the scan;
	 * otherwise its slot is cleared and the shortfall carries on. For example, owing 3 with a
	 * matching stack of 2 gives newAmount -1, so that slot empties and 1 is still owed from later
	 * slots. If too few items match, all matching ones are taken. A zero or negative amount
	 * removes nothing.
	 */
	public void removeItems(Inventory inventory, Material type, int amount) {
		if (amount <= 0)
			return;
		int size = inventory.getSize();
		for (int slot = 0; slot < size; slot++) {
			ItemStack is = inventory.getItem(slot);
			if (is == null)
				continue;
			if (type == is.getType()) {
				if (is.hasItemMeta()
						&& is.getItemMeta().getDisplayName() != null) {
					int newAmount = is.getAmount() - amount;
					if (newAmount > 0) {
						is.setAmount(newAmount);
						break;
					} else {
						inventory.clear(slot);
						amount = -newAmount;
						if (amount == 0)
							break;
					}
				}
			}
		}

	}
}
