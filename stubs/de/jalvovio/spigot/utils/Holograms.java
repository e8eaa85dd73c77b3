// Stand-in for the maker's shared library: hologram lines at a location, shown to one player.
package de.jalvovio.spigot.utils;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Holograms {

	private final Location location;
	private final List<String> lines;

	public Holograms(Location location, List<String> lines) {
		this.location = location;
		this.lines = lines;
	}

	public void display(Player p) {
		p.showHologram(location, lines);
	}
}
