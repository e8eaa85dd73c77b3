/*
 * Runs the main match phase: it enables movement, attacks and damage and counts down once per
 * second from 1800, refreshing every player's board and action bar. It broadcasts warnings at 20,
 * 15, 10, 5 and 1 minutes left. At 0 it starts the Border phase created in start() and cancels its
 * own task.
 */
package de.jalvovio.bedwars.countdown;

import de.jalvovio.bedwars.main.BedWars;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Board;
import de.jalvovio.bedwars.utils.Methods;
import de.jalvovio.spigot.api.Library;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Game extends Countdown{


	/**
	 * 1800 runs at one per second is 30 minutes; each warning case is minutes left times 60, for
	 * example 1200 / 60 = 20.
	 */
	public static int seconds = 1800;
	public static int taskID;
	
	/**
	 * Created fresh in start() so that case 0 always has an instance to start.
	 */
	private Border border;	
	@Override
	public void start() {
		border = new Border();
		Data.canMove = true;
		Data.canAttack = true;
		Data.Schaden = true;
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(BedWars.getPlugin(), new Runnable() {
			@Override
			public void run() {
				for(Player player : Bukkit.getOnlinePlayers()) {
					Board.setUpdate(player);
					if (Data.spectating.contains(player)){
						for (Player s : Data.spectating) {
							Library.sendActionbar(s, "§7Spectator");
						}
					}
					else 
						Library.sendActionbar(player, Methods.getColor(player) + "Team " + Methods.getTeam(player));
				}

				switch (seconds) {
				case 0:
					Bukkit.broadcastMessage(Library.bedwars + "§7Die Border verkleinert sich nun!");
					// Border schedules its own task; this one is then cancelled, but the decrement
					// below still runs once, leaving seconds at -1.
					border.start();
					stop();
					break;
				case 60:
					Bukkit.broadcastMessage(Library.bedwars + "§7Die Border verkleinert sich in §ceiner §7Minute.");
					break;
				case 300:
					Bukkit.broadcastMessage(Library.bedwars + "§7Die Border verkleinert sich in §c5 §7Minuten.");
					break;
				case 600:
					Bukkit.broadcastMessage(Library.bedwars + "§7Die Border verkleinert sich in §c10 §7Minuten.");
					break;
				case 900:
					Bukkit.broadcastMessage(Library.bedwars + "§7Die Border verkleinert sich in §c15 §7Minuten.");
					break;
				case 1200:
					Bukkit.broadcastMessage(Library.bedwars + "§7Die Border verkleinert sich in §c20 §7Minuten.");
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
