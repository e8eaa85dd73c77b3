/*
 * Starts the playing phase. It reports the round to CloudAddon and sends every online player to a
 * team spawn with an empty inventory, survival mode and a scoreboard. It then settles the gold
 * vote, starts the spawners and announces the gold result before starting the game countdown.
 */
package de.jalvovio.bedwars.gamestates;

import de.jalvovio.bedwars.commands.Spawner;
import de.jalvovio.bedwars.countdown.Game;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Board;
import de.jalvovio.bedwars.utils.Methods;
import de.jalvovio.spigot.api.CloudAddon;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.api.MapManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class IngameState extends GameState{

	private Game game;
	
	@Override
	public void init() {
		
	game = new Game();
	
	CloudAddon.setIngameState(LobbyState.MAX_PLAYERS, MapManager.Map, Data.Modus);
		
		for(Player player : Bukkit.getOnlinePlayers()) {
			
			Methods.tptoTeamSpawn(player);
			
			player.getInventory().clear();
			player.playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 10, 10);
			player.setGameMode(GameMode.SURVIVAL);
			Board.setScoreBoard(player);
			player.showPlayer(player);
			player.sendTitle("§a", "§7");
			// This is cleared on each pass, so no kill credit from before the round carries into
			// it.
			Data.lasthit.clear();
		}
		
		// Votes are counted before Data.golddrop is read for the broadcast below.
		Data.countGoldVotes();
		Spawner.StartSpawning();
		
		if(Data.golddrop) {
			Bukkit.broadcastMessage(Library.bedwars + "§7Es wird nun mit §aGold §7gespielt.");
		}else {
			Bukkit.broadcastMessage(Library.bedwars + "§7Es wird nun ohne §cGold §7gespielt.");
			
		}
		
		game.start();
		
		
	}

	@Override
	public void end() {
		
		
	}
}
