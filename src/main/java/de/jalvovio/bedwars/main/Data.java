/*
 * Holds the plugin's shared game state as public static fields, and loads its settings from
 * plugins/BedWars/Modus.yml. Team rosters, vote lists and flags are read and changed directly by
 * other classes such as Board. setUp must run before anything reads Modus or
 * LobbyState.MAX_PLAYERS. It creates the folder, writes any missing defaults, then reads the
 * values back.
 */
package de.jalvovio.bedwars.main;

import de.jalvovio.bedwars.gamestates.LobbyState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Data {

	/**
	 * Team rosters keyed by player UUID; Board reads membership and sizes from these four lists.
	 */
	public static ArrayList <UUID> rot = new ArrayList<>();
	public static ArrayList <UUID> blau = new ArrayList<>();
	public static ArrayList <UUID> gelb = new ArrayList<>();
	public static ArrayList <UUID> grun = new ArrayList<>();
	public static ArrayList <Integer> death = new ArrayList<>();
	/**
	 * Players who voted for and against gold drops; countGoldVotes compares only the sizes of
	 * these lists.
	 */
	public static ArrayList <Player> mitGold = new ArrayList<>();
	public static ArrayList <Player> ohneGold = new ArrayList<>();
	public static ArrayList <Player> spectating = new ArrayList<>();
	public static ArrayList <Player> playing = new ArrayList<>();
	/**
	 * Holds UUIDs as strings, since Board checks getUniqueId().toString() against it.
	 */
	public static ArrayList <String> nick = new ArrayList<>();
	public static ArrayList <String> games = new ArrayList<>();
	public static ArrayList <Location> blocke = new ArrayList<>();
	public static HashMap<Player, Player> lasthit = new HashMap<Player, Player>();

	public static boolean canMove = true;
	public static boolean canAttack = true;
	public static boolean Schaden = false;
	
	/**
	 * Per-team respawn flags; Board switches each team's sidebar label on these.
	 */
	public static boolean canRespawnRot = true;
	public static boolean canRespawnBlau = true;
	public static boolean canRespawnGelb = true;
	public static boolean canRespawnGrun = true;
	
	/**
	 * While true, Board's title shows the border countdown instead of the game countdown.
	 */
	public static boolean border = false;
	public static boolean golddrop = true;
	/**
	 * Default until readConfig replaces it; Board picks its ingame layout by matching 4x1 or 2x1.
	 */
	public static String Modus = "4x1";

	/**
	 * Sets golddrop true unless more players voted against than for, so a tie keeps gold: 2 for
	 * and 2 against gives true, 1 for and 3 against gives false.
	 */
	public static void countGoldVotes(){
		if(mitGold.size() == ohneGold.size()){
			golddrop = true;
			
		}else if(mitGold.size() >= ohneGold.size()){
			golddrop = true;
			
		}else{
			golddrop = false;
		}
	}
	
	public static void setUp(){
		File ordner = new File("plugins//BedWars");
		
		if(!(ordner.exists())){
			ordner.mkdir();
		}
		// Defaults are written before reading so that a first start finds Modus and Spieler in the
		// file.
		setStandardConfig();
		readConfig();
	}
	
	
	public static File getConfigFile(){ 
		return new File("plugins/BedWars", "Modus.yml"); 
	}
	
	/**
	 * Each call loads the file again from disk and nothing is cached, so a caller sees whatever
	 * was last saved.
	 */
	public static FileConfiguration getFileConfiguration() { 
		return YamlConfiguration.loadConfiguration(getConfigFile()); 
	
	}
	
	public static void setStandardConfig() { 
		FileConfiguration cfg = getFileConfiguration(); 
		// With copyDefaults on, save writes the default for any key the file lacks, while values
		// already present stay.
		cfg.options().copyDefaults(true); 
		cfg.addDefault("Modus", "4x1");
		cfg.addDefault("Spieler", 8);
		
		
		
		try { 
			
			cfg.save(getConfigFile()); 
		
			} catch (IOException e) { 
			
				// A failed save is only printed; setUp still goes on to readConfig.
				e.printStackTrace(); } 
		} 
	public static void readConfig() { 
		FileConfiguration cfg = getFileConfiguration(); 
		
		// & codes in Modus are converted to section-sign formatting codes, and Spieler becomes the
		// lobby's player limit.
		Modus = ChatColor.translateAlternateColorCodes('&', cfg.getString("Modus"));
		LobbyState.MAX_PLAYERS = cfg.getInt("Spieler");
		
		
	}
	
}
