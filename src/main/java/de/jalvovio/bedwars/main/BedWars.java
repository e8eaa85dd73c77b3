/*
 * Plugin entry point. On enable it stores its instance, loads configuration, sets game state 0 and
 * reports the lobby to the cloud API. It then loads the map world and registers every listener and
 * command executor. The order matters because the lobby report reads the player limit that
 * configuration loading sets.
 */
package de.jalvovio.bedwars.main;

import de.jalvovio.bedwars.commands.Bw;
import de.jalvovio.bedwars.commands.ForceMap;
import de.jalvovio.bedwars.commands.Forcestart;
import de.jalvovio.bedwars.commands.Gold;
import de.jalvovio.bedwars.commands.Nick;
import de.jalvovio.bedwars.commands.Spawner;
import de.jalvovio.bedwars.commands.start;
import de.jalvovio.bedwars.countdown.Lobby;
import de.jalvovio.bedwars.gamestates.GameStateHandler;
import de.jalvovio.bedwars.gamestates.LobbyState;
import de.jalvovio.bedwars.listener.ChatListener;
import de.jalvovio.bedwars.listener.ClickListener;
import de.jalvovio.bedwars.listener.CreateTeleporter;
import de.jalvovio.bedwars.listener.DeathListener;
import de.jalvovio.bedwars.listener.InteractListener;
import de.jalvovio.bedwars.listener.JoinListener;
import de.jalvovio.bedwars.listener.MapVoting;
import de.jalvovio.bedwars.listener.ProjectileListener;
import de.jalvovio.bedwars.listener.ProtectListener;
import de.jalvovio.bedwars.listener.QuitListener;
import de.jalvovio.spigot.api.CloudAddon;
import de.jalvovio.spigot.api.MapManager;

import java.text.SimpleDateFormat;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BedWars extends JavaPlugin{
	
	/**
	 * Set in onEnable; getPlugin returns null if called before that.
	 */
	public static BedWars plugin;
	
	@Override
	public void onEnable() {
		plugin = this;
		
		// Must run before setLobbyState, because it fills LobbyState.MAX_PLAYERS from Modus.yml.
		Data.setUp();
		
		new GameStateHandler();
		GameStateHandler.setGameState(0);
		// Lobby.seconds is multiplied into milliseconds and printed as minutes and seconds, e.g.
		// 90 gives 90000 ms and the text 01:30.
		SimpleDateFormat df = new SimpleDateFormat("mm:ss");
		 String Zeit = df.format(Lobby.seconds * 1000);
		CloudAddon.setLobbyState(LobbyState.MAX_PLAYERS, MapManager.Map, Zeit);

		MapManager.loadWorld();
		
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new ChatListener(), this);
		pm.registerEvents(new DeathListener(), this);
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new ProtectListener(), this);
		pm.registerEvents(new QuitListener(), this);
		pm.registerEvents(new MapVoting(), this);
		pm.registerEvents(new InteractListener(), this);
		pm.registerEvents(new ClickListener(), this);
		pm.registerEvents(new CreateTeleporter(), this);
		pm.registerEvents(new ProjectileListener(), this);

		
		// Bukkit's getCommand returns null for a name the plugin's descriptor does not declare, so
		// each name here must be listed there.
		getCommand("bw").setExecutor(new Bw());
		getCommand("gold").setExecutor(new Gold());
		getCommand("nick").setExecutor(new Nick());
		getCommand("forcemap").setExecutor(new ForceMap());
		getCommand("spawner").setExecutor(new Spawner());
		getCommand("start").setExecutor(new start());
		getCommand("forcestart").setExecutor(new Forcestart());
	}

	public static BedWars getPlugin() {
		return plugin;
}
}
