// Stand-in for the maker's shared library: random nicknames, and each player's nick settings read from nick.yml in the server's folder.
package de.jalvovio.spigot.api;

import java.io.File;
import java.util.HashSet;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class NickAPI {

	private static final String[] names = {"Kuchenfan", "Blockbauer", "Nachtfalke", "Eisbrecher", "Turmspringer", "Wolkenritter"};
	private static final Random random = new Random();
	public static HashSet<UUID> hiddenRank = new HashSet<>();

	public static void nickPlayerWithRandomName(UUID uuid) {
		Bukkit.getPlayer(uuid).setNick(names[random.nextInt(names.length)] + random.nextInt(100));
	}

	public static void nickPlayer(UUID uuid) {
		nickPlayerWithRandomName(uuid);
	}

	public static void unnickPlayer(UUID uuid) {
		Bukkit.getPlayer(uuid).setNick(null);
	}

	public static boolean getNickStatus(UUID uuid) {
		return YamlConfiguration.loadConfiguration(new File("nick.yml")).getBoolean(uuid + ".AutoNick");
	}

	public static boolean getToggleRankStatus(UUID uuid) {
		return YamlConfiguration.loadConfiguration(new File("nick.yml")).getBoolean(uuid + ".HideRank");
	}

	public static void toggleRankPlayer(UUID uuid) {
		hiddenRank.add(uuid);
	}
}
