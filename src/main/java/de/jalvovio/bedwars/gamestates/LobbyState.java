/*
 * Waiting phase: init creates the lobby countdown, end announces the round start, and getCountdown
 * exposes the countdown, which is null until init has run.
 */
package de.jalvovio.bedwars.gamestates;

import de.jalvovio.bedwars.countdown.Lobby;
import de.jalvovio.spigot.api.Library;

import org.bukkit.Bukkit;

public class LobbyState extends GameState{

	public static final int MIN_PLAYERS = 2;
	public static int MAX_PLAYERS = 16;

	private Lobby lobby;
	
	@Override
	public void init() {
		lobby = new Lobby();
		
	}

	@Override
	public void end() {
		
		Bukkit.broadcastMessage(Library.bedwars + "§aDie Runde wurde gestartet!");
		
	}
	
	public Lobby getCountdown() {
		return lobby;
	}

}
