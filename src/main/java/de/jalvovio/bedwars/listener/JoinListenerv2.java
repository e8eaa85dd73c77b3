package de.jalvovio.bedwars.listener;

import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.IngameState;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Board;
import de.jalvovio.bedwars.utils.LocationAPI;
import de.jalvovio.bedwars.utils.Spectator;
import de.jalvovio.spigot.api.Library;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Players joining during a running game become spectators at the "Spectator" location.
 */
public class JoinListenerv2 implements Listener {
	
	@EventHandler
	public void onJoin23(PlayerJoinEvent e) {
		e.setJoinMessage(null);
		Player p = e.getPlayer();
		if(GameStateHandler.getCurrentState() instanceof IngameState) {
			Data.spectating.add(p);
			p.teleport(LocationAPI.getLocation("Spectator"));
			p.sendMessage(Library.bedwars + "§7Du bist nun ein Zuschauer!");
			Spectator.setSpectator(p);
			Board.addPlayerToBoard(p);
		}
	}

}
