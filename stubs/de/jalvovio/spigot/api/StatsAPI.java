// Stand-in for the maker's shared library: per-player counters kept in stats.yml in the server's folder.
package de.jalvovio.spigot.api;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

public class StatsAPI {

	private static final File file = new File("stats.yml");

	private static int get(UUID uuid, String key) {
		return YamlConfiguration.loadConfiguration(file).getInt(uuid + "." + key);
	}

	private static void add(UUID uuid, String key) {
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(uuid + "." + key, cfg.getInt(uuid + "." + key) + 1);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void addGames(UUID uuid) {
		add(uuid, "Games");
	}

	public static void addBed(UUID uuid) {
		add(uuid, "Bed");
	}

	public static void addWins(UUID uuid) {
		add(uuid, "Wins");
	}

	public static int getPunkte(UUID uuid) {
		return get(uuid, "Punkte");
	}

	public static int getBed(UUID uuid) {
		return get(uuid, "Bed");
	}

	public static int getGames(UUID uuid) {
		return get(uuid, "Games");
	}

	public static int getWins(UUID uuid) {
		return get(uuid, "Wins");
	}

	public static int getVerloren(UUID uuid) {
		return get(uuid, "Verloren");
	}
}
