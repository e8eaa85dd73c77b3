// Stand-in for the network's cloud system: keeps and prints what this server reports, and moves players off it.
package de.jalvovio.spigot.api;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CloudAddon {

	public static String state;
	public static int maxPlayers;
	public static String map;
	public static String time;

	public static void setLobbyState(int max, String map, String time) {
		setState("LOBBY", max, map);
		setTime(time);
	}

	public static void setIngameState(int max, String map, String modus) {
		setState("INGAME " + modus, max, map);
	}

	private static void setState(String state, int max, String map) {
		CloudAddon.state = state;
		CloudAddon.maxPlayers = max;
		CloudAddon.map = map;
		Bukkit.getServer().print("[Cloud] " + state + ", max " + max + " players, map " + map);
	}

	public static void setTime(String time) {
		if (!time.equals(CloudAddon.time)) {
			Bukkit.getServer().print("[Cloud] time " + time);
		}
		CloudAddon.time = time;
	}

	/**
	 * The proxy takes the player to the lobby server: he leaves this one on a later tick.
	 */
	public static void sendPlayerToLobby(Player p) {
		Bukkit.getServer().print("[Cloud] " + p.getName() + " goes to the lobby server");
		Bukkit.getServer().runNextTick(() -> {
			if (Bukkit.getPlayer(p.getUniqueId()) == p) {
				Bukkit.getServer().quit(p);
			}
		});
	}
}
