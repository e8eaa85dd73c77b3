/*
 * Builds an eight-line hologram of a player's BedWars statistics from StatsAPI, together with the
 * current map name. It places the hologram at the stored Holo location and passes it to display
 * with that player.
 */
package de.jalvovio.bedwars.utils;

import de.jalvovio.spigot.api.MapManager;
import de.jalvovio.spigot.api.StatsAPI;
import de.jalvovio.spigot.utils.Holograms;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Stats {

	public static void setStats(Player p) {

		ArrayList<String> lines = new ArrayList<String>();


		lines.add("§8» §eStats von " + p.getDisplayName() + " §8«");
		lines.add("§7Spielmodus §8» §eBedWars");
		lines.add("§7Map §8» §a" + MapManager.Map);
		lines.add("§7Punkte §8» §a" + StatsAPI.getPunkte(p.getUniqueId()));
		lines.add("§7Abgebaut §8» §a" + StatsAPI.getBed(p.getUniqueId()));
		lines.add("§7Gespielt §8» §a" + StatsAPI.getGames(p.getUniqueId()));
		lines.add("§7Gewonnen §8» §a" + StatsAPI.getWins(p.getUniqueId()));
		lines.add("§7Verloren §8» §a" + StatsAPI.getVerloren(p.getUniqueId()));
		// Each call creates a new Holograms instance and reads the location from the map file
		// again.
		Holograms holo = new Holograms(LocationAPI.getLocation("Holo"), lines);
		holo.display(p);
	}

}
