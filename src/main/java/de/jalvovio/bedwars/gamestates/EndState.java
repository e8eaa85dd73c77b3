/*
 * Ends a round: stops scheduled tasks, saves each online player's stats, plays a firework sound
 * for everyone at each remaining player's location, drops those players from Data.nick, then
 * starts the restart countdown.
 */
package de.jalvovio.bedwars.gamestates;

import de.jalvovio.bedwars.countdown.Restart;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Stats;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class EndState extends GameState {

	private Restart restart;
	
	@Override
	public void init() {
		
		 restart = new Restart();

		 // This runs before restart.start() below, so only tasks that were scheduled earlier are
		 // cancelled.
		 Bukkit.getScheduler().cancelAllTasks();
		 for(Player all : Bukkit.getOnlinePlayers()) {
			 Stats.setStats(all);
		 }
			
		 for (int i = 0; i < Data.playing.size(); i++) {
			 
			Player p = Data.playing.get(i);
			
			// Runs for each entry in Data.playing, however many are left.
			for(Player all : Bukkit.getOnlinePlayers()) {
				all.playSound(p.getLocation(), Sound.FIREWORK_TWINKLE, 10, 10);
				Data.nick.remove(p.getUniqueId());
			}
		}
		// Starts once, even with an empty list.
		restart.start();
	}

	@Override
	public void end() {
		
	}

}
