/*
 * Runs the final phase: it enables movement, attacks and damage, then ticks a static counter once
 * per run. On its first run it shrinks the world border of the MapManager.Map world, clears every
 * team's respawn flag and announces this. At 0 it announces the smallest border and cancels its
 * task. Every run also refreshes each online player's board and action bar.
 */
package de.jalvovio.bedwars.countdown;

import de.jalvovio.bedwars.main.BedWars;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Board;
import de.jalvovio.bedwars.utils.Methods;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.api.MapManager;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.WorldBorder;
import org.bukkit.entity.Player;

/**
 * Final phase, started by Game when its counter reaches 0. Runs every 20 ticks, and seconds drops
 * by one per run.
 */
public class Border extends Countdown{

	/**
	 * Static and not reset by start(), so the 600 case only fires if the counter still holds 600
	 * when the task first runs.
	 */
	public static int seconds = 600;
	/**
	 * Static, so stop() cancels whichever task the latest start() scheduled.
	 */
	public static int taskID;
	@Override
	public void start() {
		Data.canMove = true;
		Data.canAttack = true;
		Data.Schaden = true;
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(BedWars.getPlugin(), new Runnable() {
			@Override
			public void run() {
				for(Player player : Bukkit.getOnlinePlayers()) {
					Board.setUpdate(player);
					if (Data.spectating.contains(player)){
						// This loop runs for each spectating player found in the outer loop, so
						// with two spectators each one gets the action bar twice per run.
						for (Player s : Data.spectating) {
							Library.sendActionbar(s, "§7Spectator");
						}
					}
					else 
						Library.sendActionbar(player, Methods.getColor(player) + "Team " + Methods.getTeam(player));
				}
				switch (seconds) {
				case 0:
					Bukkit.broadcastMessage(Library.bedwars + "§cDie Border ist nun ganz klein!");
					// Only cancels later runs; the decrement below still runs, leaving seconds at
					// -1.
					stop();
					break;
				case 600:
					WorldBorder wb = Bukkit.getWorld(MapManager.Map).getWorldBorder();
					// Shrinks toward a width of 50 blocks over 12000 seconds; the server moves the
					// border by itself, independent of this task.
					wb.setSize(50, 12000);
					// All four team respawn flags and Data.border are written before the
					// scoreboards below are rebuilt, so boards built from Data see the new values.
					Data.canRespawnBlau = false;
					Data.canRespawnRot = false;
					Data.canRespawnGrun = false;
					Data.canRespawnGelb = false;
					Data.border = true;
					Bukkit.broadcastMessage(Library.bedwars + "§7Es wurden §calle §7Betten zerstört!");
					for(Player player : Bukkit.getOnlinePlayers()) {
						player.playSound(player.getLocation(), Sound.ENDERDRAGON_GROWL, 1.0F, 1.0F);
						Board.setScoreBoard(player);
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

}
