/*
 * Runs the end-of-round phase. A per-second task starting at 15 turns off attacks and damage,
 * clears spectating and shows every player to every other, and launches a firework at the "Fire"
 * location. In the first two runs it resets each player's inventory, health and game mode, and in
 * the first run it also teleports them to the "Lobby" location. At 0 it sends everyone to the
 * lobby through CloudAddon and shuts the server down.
 */
package de.jalvovio.bedwars.countdown;

import de.jalvovio.bedwars.main.BedWars;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Board;
import de.jalvovio.bedwars.utils.LocationAPI;
import de.jalvovio.bedwars.utils.Methods;
import de.jalvovio.spigot.api.CloudAddon;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.utils.ItemBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.FireworkMeta;

public class Restart extends Countdown{

	/**
	 * The task has no start delay, so the first run sees 15 and the next one 14; runs go from 15
	 * down to 0, which is 16 runs.
	 */
	public static int seconds = 15;
	private int taskID;
	@Override
	public void start() {
		Data.canMove = true;
		Data.canAttack = false;
		Data.Schaden = false;
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(BedWars.getPlugin(), new Runnable() {
			@Override
			public void run() {
				// Nested loops show each online player to every online player, so n players cause
				// n times n showPlayer calls per run.
				for(Player player : Bukkit.getOnlinePlayers()) {
					Data.spectating.remove(player);
					Board.setUpdate(player);
					for(Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(player);
					}
				}
				// Called before the switch, so the shutdown run also spawns one, one firework in
				// each of the 16 runs.
				setFirework();
				switch (seconds) {
				case 0:
					Bukkit.broadcastMessage(Library.bedwars + "§cDer Server startet jetzt neu!");
					for(Player all : Bukkit.getOnlinePlayers()) {
						CloudAddon.sendPlayerToLobby(all);
					}
					// Players are handed to CloudAddon in this same run, before the shutdown is
					// requested.
					Bukkit.shutdown();
					break;
				case 1:
					Bukkit.broadcastMessage(Library.bedwars + "§cDer Server stoppt in §eeiner §cSekunde.");
					for(Player player : Bukkit.getOnlinePlayers()) {
						player.playSound(player.getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
					}
					break;
				case 2:
				case 3:
				case 5:
				case 10:
					Bukkit.broadcastMessage(Library.bedwars + "§cDer Server stoppt in §e" + seconds + " §cSekunden.");
					for(Player player : Bukkit.getOnlinePlayers()) {
						player.playSound(player.getLocation(), Sound.LAVA_POP, 1.0F, 1.0F);
					}
					break;

				case 14:
					for(Player player : Bukkit.getOnlinePlayers()) {
						// Repeats the reset done in case 15 one second later, but without the
						// teleport and without adding the player to Data.playing.
						Methods.ClearFromArray(player);
						Data.spectating.remove(player);
						player.hidePlayer(player);
						player.showPlayer(player);
						Board.setScoreBoard(player);
						player.showPlayer(player);
						player.setHealth(20);
						player.getInventory().clear();
						player.getInventory().setArmorContents(null);
						player.setGameMode(GameMode.ADVENTURE);
						// Slot 8 is the last hotbar slot; the item gets every ItemFlag value.
						player.getInventory().setItem(8, new ItemBuilder(Material.SLIME_BALL, 1).addFlags(ItemFlag.values()).setName("§8§l« §c§lZur Lobby §8§l»").build());

					}
					break;

				case 15:
					for(Player player : Bukkit.getOnlinePlayers()) {
						Methods.ClearFromArray(player);
						player.hidePlayer(player);
						player.showPlayer(player);
						Data.spectating.remove(player);
						// Added after Methods.ClearFromArray in the line above, so the player ends
						// this run listed in Data.playing.
						Data.playing.add(player);
						player.teleport(LocationAPI.getLocation("Lobby"));
						Board.setScoreBoard(player);
						player.showPlayer(player);
						player.setHealth(20);
						player.getInventory().clear();
						player.getInventory().setArmorContents(null);
						player.setGameMode(GameMode.ADVENTURE);
						player.getInventory().setItem(8, new ItemBuilder(Material.SLIME_BALL, 1).addFlags(ItemFlag.values()).setName("§8§l« §c§lZur Lobby §8§l»").build());
					}
					break;
				}
				seconds--;
			}
		}, 0L, 20L);
	}


	@Override
	public void stop() {
		Bukkit.getScheduler().cancelTask(taskID);
	}

	public static void setFirework() {
		// Looks up the "Fire" location twice: once for its world and once as the spawn point.
		Firework firework = LocationAPI.getLocation("Fire").getWorld().spawn(LocationAPI.getLocation("Fire"), Firework.class);
		FireworkMeta fireworkMeta = firework.getFireworkMeta();
		fireworkMeta.setPower(1);
		// One effect with yellow and lime colours, a blue fade, flicker and trail; power 1 sets a
		// short flight.
		fireworkMeta.addEffect(FireworkEffect.builder().withFade(Color.BLUE).withColor(Color.YELLOW).flicker(true).withColor(Color.LIME).trail(true).build());
		firework.setFireworkMeta(fireworkMeta);
	}
}
