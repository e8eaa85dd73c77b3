/*
 * Stores named positions in a per-map YAML file under plugins/BedWars and turns them back into
 * Bukkit locations. setLocation writes a player's block coordinates, view angles and world name
 * under the given key and saves the file at once. getLocation reads the same keys back. Both
 * methods share the static configuration, which is loaded when the class initialises.
 */
package de.jalvovio.bedwars.utils;

import de.jalvovio.spigot.api.MapManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class LocationAPI {

	/**
	 * MapManager.Map is read only once, at class initialisation, to choose the file name.
	 */
	public static File file = new File("plugins/BedWars", MapManager.Map + ".yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
	public static void setLocation(String LocationName, Player p) {
		
		// Block coordinates are floored integers, so x = -0.3 is stored as -1 and the fractional
		// part is lost.
		cfg.set(LocationName + ".X", p.getLocation().getBlockX());
		cfg.set(LocationName + ".Y", p.getLocation().getBlockY());
		cfg.set(LocationName + ".Z", p.getLocation().getBlockZ());
		cfg.set(LocationName + ".Yaw", p.getLocation().getYaw());
		cfg.set(LocationName + ".Pitch", p.getLocation().getPitch());
		cfg.set(LocationName + ".World", p.getWorld().getName());
	try {
		cfg.save(file);
	} catch (IOException e) {
		e.printStackTrace();
		}
		
	}
	
	public static Location getLocation(String LocationName) {
		double x = cfg.getDouble(LocationName + ".X");
		double y = cfg.getDouble(LocationName + ".Y");
		double z = cfg.getDouble(LocationName + ".Z");
		double Yaw = cfg.getDouble(LocationName + ".Yaw");
		double Pitch = cfg.getDouble(LocationName + ".Pitch");
		String World = cfg.getString(LocationName + ".World");
		
		// Absent keys read back as 0, or as null for the world name. The world is looked up by its
		// stored name.
		org.bukkit.World w = Bukkit.getWorld(World);
		return new Location(w, x, y, z, (float) Yaw, (float) Pitch);
		
	}
	
	
}
