package de.jalvovio.bedwars.gamestates;

import de.jalvovio.bedwars.countdown.Restart;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Stats;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * Final game state: plays the win sound for everyone and starts the restart countdown.
 */
public class EndState extends GameState {

	private Restart restart;
	
	@Override
	public void init() {
		
		 restart = new Restart();

			
		 for (int i = 0; i < Data.playing.size(); i++) {
			 
			Player p = Data.playing.get(i);
			
			Bukkit.getScheduler().cancelAllTasks();
			// The sound and nick cleanup only run while exactly one player is left in
			// Data.playing.
			if(Data.playing.size() == 1) {
				for(Player all : Bukkit.getOnlinePlayers()) {
					Stats.setStats(all);
					all.playSound(p.getLocation(), Sound.FIREWORK_TWINKLE, 10, 10);
					Data.nick.remove(p.getUniqueId());
				}
			}
			// Runs once per entry in Data.playing; with an empty list no restart starts.
			restart.start();
		}
	}

	@Override
	public void end() {
		
	}

}
