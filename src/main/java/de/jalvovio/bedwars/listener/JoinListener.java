/*
 * Handles player joins by game state. In the lobby the joiner is registered as playing, nicked if
 * their nick settings say so, and given board, spawn and stats. The join is then announced with
 * the current count, and the lobby countdown is started or idled. During a running game the joiner
 * becomes a spectator instead. Both handlers listen to the same join event, and each clears the
 * vanilla join message.
 */
package de.jalvovio.bedwars.listener;

import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.IngameState;
import de.jalvovio.bedwars.gamestates.LobbyState;
import de.jalvovio.bedwars.main.Data;
import de.jalvovio.bedwars.utils.Board;
import de.jalvovio.bedwars.utils.LocationAPI;
import de.jalvovio.bedwars.utils.SpawnHandler;
import de.jalvovio.bedwars.utils.Spectator;
import de.jalvovio.bedwars.utils.Stats;
import de.jalvovio.spigot.api.Library;
import de.jalvovio.spigot.api.NickAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Registers lobby joins and starts or idles the lobby countdown by player count. Players joining
 * during a running game become spectators at the "Spectator" location.
 */
public class JoinListener implements Listener {

	@EventHandler
	public void PlayerJoin(PlayerJoinEvent e) {

		// Any exception during the lobby setup is caught and answered with a setup reminder
		// broadcast to everyone online.
		try {

			Player p = e.getPlayer();

			e.setJoinMessage(null);
			if (GameStateHandler.getCurrentState() instanceof LobbyState) {

				Data.playing.add(p);
				if (NickAPI.getToggleRankStatus(p.getUniqueId())) {
					Data.nick.add(p.getUniqueId().toString());
					NickAPI.toggleRankPlayer(p.getUniqueId());
				}

				if (NickAPI.getNickStatus(p.getUniqueId())) {
					Data.nick.add(p.getUniqueId().toString());
					NickAPI.nickPlayer(p.getUniqueId());
				}

				Board.addPlayerToBoard(p);
				SpawnHandler.setSpawn(p);
				Stats.setStats(p);
				Bukkit.broadcastMessage(p.getDisplayName() + " §7hat die Runde betreten §8(§e"
								+ Data.playing.size() + "§8/§e"
								+ LobbyState.MAX_PLAYERS + "§8)");

				LobbyState ls = (LobbyState) GameStateHandler.getCurrentState();

				// At or above MIN_PLAYERS, a countdown that is not running leaves idle mode and
				// starts. The join that reaches MIN_PLAYERS is the one that starts it; later joins
				// see it running and skip this.
				if (Data.playing.size() >= LobbyState.MIN_PLAYERS
						&& !ls.getCountdown().isRunning) {
					ls.getCountdown().stopIdle();
					ls.getCountdown().start();
				}

				// Below MIN_PLAYERS the countdown is idled, and the isIdling guard keeps later
				// joins from calling idle again.
				if (Data.playing.size() < LobbyState.MIN_PLAYERS
						&& !ls.getCountdown().isIdling) {
					ls.getCountdown().idle();
				}

			}
		} catch (Exception ex) {
			
			Bukkit.broadcastMessage(Library.bedwars
					+ "§cBitte richte das Plugin ein!");
		}

	}

	@EventHandler
	public void onSpectatorJoin(PlayerJoinEvent e) {
		e.setJoinMessage(null);
		Player p = e.getPlayer();
		// Only an IngameState counts here, so joins in any other non-lobby state go through
		// neither handler's branch.
		if(GameStateHandler.getCurrentState() instanceof IngameState) {
			Data.spectating.add(p);
			p.teleport(LocationAPI.getLocation("Spectator"));
			p.sendMessage(Library.bedwars + "§7Du bist nun ein Zuschauer!");
			Spectator.setSpectator(p);
			Board.addPlayerToBoard(p);
		}
	}

}
