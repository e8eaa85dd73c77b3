// Stand-in for the maker's shared library: the known maps are the sub-folders of maps/ in the server's folder.
package de.jalvovio.spigot.api;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.bukkit.Bukkit;

public class MapManager {

	public static ArrayList<String> maps = new ArrayList<>();
	/**
	 * The current map: the first known map in alphabetical order.
	 */
	public static String Map;

	static {
		File[] folders = new File("maps").listFiles(File::isDirectory);
		if (folders != null) {
			for (File f : folders) {
				maps.add(f.getName());
			}
		}
		Collections.sort(maps);
		Map = maps.isEmpty() ? null : maps.get(0);
	}

	public static void loadWorld() {
		if (Map != null) {
			Bukkit.getServer().loadWorld(Map);
		}
	}
}
