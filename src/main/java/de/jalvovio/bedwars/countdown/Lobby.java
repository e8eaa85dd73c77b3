/*
 * Drives the pre-game lobby. start() counts the static seconds down once per second, showing the
 * time left as XP bar, level and an mm:ss string sent to CloudAddon, labelling team members and
 * announcing at set marks. At 0 it puts each teamless player on a team and switches to game state
 * 1. idle() runs a separate per-second task that shows how many players are missing. stopIdle(),
 * stopCountdown() and stop() cancel these tasks and use isIdling and isRunning to record which one
 * runs.
 */
package de.jalvovio.bedwars.countdown;

import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.LobbyState;
import de.jalvovio.bedwars.main.BedWars;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Board;
import de.jalvovio.bedwars.utils.Methods;
import de.jalvovio.spigot.api.CloudAddon;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.api.MapManager;

import java.text.SimpleDateFormat;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Lobby extends Countdown{

	private float xp = 1.0F;	
	public static int seconds = 60;
	/**
	 * Copied from the static seconds when a Lobby is constructed; later changes to seconds do not
	 * update it, so it fixes the full length of the XP bar.
	 */
	private int maxSeconds = seconds;
	private int taskID;
	private int idleID;

	public boolean isIdling = false;
	public boolean isRunning = false;


	@Override
	public void start() {
		isRunning = true;
		Data.canMove = true;
		Data.canAttack = false;
		Data.Schaden = false;
		taskID = Bukkit.getScheduler().scheduleSyncRepeatingTask(BedWars.getPlugin(), new Runnable() {
			@Override
			public void run() {
				for(Player player : Data.playing) {


					// Float division because of 1F: with maxSeconds 60 and seconds 30 the result
					// is 1/60*30 = 0.5, a half-full bar.
					xp = 1F/maxSeconds*seconds;

					player.setExp(xp);

					player.setLevel(seconds);

					Board.setUpdate(player);

					SimpleDateFormat df = new SimpleDateFormat("mm:ss");
					// The int times 1000 is formatted as a millisecond value; only the minutes and
					// seconds fields appear, for example 45 seconds gives 45000 ms.
					String Zeit = df.format(seconds*1000);

					CloudAddon.setTime(Zeit);

					// These team loops sit inside the loop over Data.playing, so each team member
					// gets the same action bar once for every playing player, each run.
					for (UUID uuid : Data.rot) {
						Player p = Bukkit.getPlayer(uuid);
						Library.sendActionbar(p, "§cTeam Rot");
					}
					for (UUID uuid : Data.grun) {
						Player p = Bukkit.getPlayer(uuid);
						Library.sendActionbar(p, "§aTeam Grün");
					}
					for (UUID uuid : Data.gelb) {
						Player p = Bukkit.getPlayer(uuid);
						Library.sendActionbar(p, "§eTeam Gelb");
					}
					for (UUID uuid : Data.blau) {
						Player p = Bukkit.getPlayer(uuid);
						Library.sendActionbar(p, "§9Team Blau");
					}
				}

				// The switch reads seconds before the decrement at the end of the run, so each
				// case fires in the run where seconds holds that exact value.
				switch (seconds) {
				case 0:
					for(Player player : Bukkit.getOnlinePlayers()) {
						if(!Methods.hasTeam(player)) {
							// Mode "4x2" spreads players over four teams; any other Data.Modus
							// value uses only blau and rot.
							if(Data.Modus.equalsIgnoreCase("4x2")) {
								setTeams4x2(player);
							}else {
								setTeams2x1(player);
							}
						}
					}
					// The task is cancelled directly instead of through stop(), so isRunning stays
					// true and the decrement below leaves seconds at -1.
					GameStateHandler.setGameState(1);
					Bukkit.getScheduler().cancelTask(taskID);
					break;
				case 1:
					Bukkit.broadcastMessage(Library.bedwars + "§7Die Runde beginnt in §eeiner §7Sekunde.");
					for(Player player : Bukkit.getOnlinePlayers()) {
						player.playSound(player.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
						player.sendTitle("§e" + seconds, "§e");
					}
					break;
				case 2:
				case 3:
					Bukkit.broadcastMessage(Library.bedwars + "§7Die Runde beginnt in §e" + seconds + " §7Sekunden.");
					for(Player player : Bukkit.getOnlinePlayers()) {
						player.playSound(player.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
						player.sendTitle("§e" + seconds, "§e");
					}
					break;
				case 5:
					Bukkit.broadcastMessage(Library.bedwars);
					Bukkit.broadcastMessage(Library.bedwars + "§7Gespielt wird auf der Map §8» §e" + MapManager.Map);
					Bukkit.broadcastMessage(Library.bedwars);
					for(Player player : Bukkit.getOnlinePlayers()) {
						player.playSound(player.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
						player.sendTitle("§eBedWars", "§7" + MapManager.Map);
					}
					break;
				case 10:
				case 15:
				case 30:
					Bukkit.broadcastMessage(Library.bedwars + "§7Die Runde beginnt in §e" + seconds + " §7Sekunden.");
					for(Player player : Bukkit.getOnlinePlayers()) {
						player.playSound(player.getLocation(), Sound.NOTE_PLING, 1.0F, 1.0F);
						player.sendTitle("§e" + seconds, null);
					}
					break;
				case 60:
					// These titles are made only of colour codes and show as empty text; this case
					// only fires when the countdown starts at 60.
					for(Player players : Bukkit.getOnlinePlayers()) {
						players.sendTitle("§a", "§7");			
					}
					break;
				}
				seconds--;
			}


		}, 0L, 20L);
	}

	/**
	 * Schedules a task separate from start(), and the two can run at the same time; only
	 * stopIdle() or stop() cancels it.
	 */
	public void idle() {
		isIdling = true;
		idleID = Bukkit.getScheduler().scheduleSyncRepeatingTask(BedWars.getPlugin(), new Runnable() {
			@Override
			public void run() {
				CloudAddon.setTime("01:00");

				// MIN_PLAYERS minus the player count: 0 players reads "2", and exactly one uses the
				// singular message.
				final int missing = LobbyState.MIN_PLAYERS - Data.playing.size();
				for(Player player : Bukkit.getOnlinePlayers()) {
					if(Data.playing.size() == 1) {
						Library.sendActionbar(player, Library.bedwars + "§cEs fehlt noch §eein §cSpieler");
					}else {
						Library.sendActionbar(player, Library.bedwars + "§cEs fehlen noch §e" + missing + " §cSpieler");
					}
					// Idling never changes seconds, so the bar and level stay fixed at whatever
					// value the countdown holds.
					xp = 1F/maxSeconds*seconds;

					player.setExp(xp);

					player.setLevel(seconds);
				}
			}
		}, 0L, 20L);
	}

	public void stopIdle(){
		if(isIdling) {
			isIdling = false;
			Bukkit.getScheduler().cancelTask(idleID);
		}
	}

	/**
	 * Resets seconds to 60, so a later start() counts down the full minute again.
	 */
	public void stopCountdown() {
		if(isRunning) {
			isRunning = false;
			Bukkit.getScheduler().cancelTask(taskID);
			seconds = 60;
		}
	}

	public int getSeconds() {
		return seconds;
	}

	public void setSeconds(int seconds) {
		// Writes the static field, so every Lobby instance sees the new value, while maxSeconds
		// keeps its old value.
		Lobby.seconds = seconds;
	}

	@Override
	public void stop() {
		// Cancels both task ids without checking the flags, and resets seconds to 60 as
		// stopCountdown() does.
		isRunning = false;
		isIdling = false;
		seconds = 60;
		Bukkit.getScheduler().cancelTask(taskID);
		Bukkit.getScheduler().cancelTask(idleID);		
	}

	/**
	 * Adds the player to the first team, checked in order blau, grun, rot, gelb, whose size is no
	 * larger than all three others, so ties go to the earlier team. A smallest team always exists,
	 * so one branch always matches. With sizes blau 2, grun 1, rot 1, gelb 2 the player joins
	 * grun.
	 */
	public static void setTeams4x2(Player player) {
		if ((Data.blau.size() <= Data.grun.size()) && (Data.blau.size() <= Data.rot.size()) && (Data.blau.size() <= Data.gelb.size())) {
			Data.blau.add(player.getUniqueId());
		} else if ((Data.grun.size() <= Data.blau.size()) && (Data.grun.size() <= Data.rot.size()) && (Data.grun.size() <= Data.gelb.size())) {
			Data.grun.add(player.getUniqueId());
		} else if ((Data.rot.size() <= Data.blau.size()) && (Data.rot.size() <= Data.grun.size()) && (Data.rot.size() <= Data.gelb.size())) {
			Data.rot.add(player.getUniqueId());
		} else if ((Data.gelb.size() <= Data.blau.size()) && (Data.gelb.size() <= Data.grun.size()) && (Data.gelb.size() <= Data.rot.size())) {
			Data.gelb.add(player.getUniqueId());
		}
	}

	/**
	 * Only ever adds to blau or rot, the smaller of the two, ties going to blau.
	 */
	public static void setTeams2x1(Player player) {
		if (Data.blau.size() <= Data.rot.size()) {
			Data.blau.add(player.getUniqueId());
		} else {
			Data.rot.add(player.getUniqueId());
		}
	}

}
