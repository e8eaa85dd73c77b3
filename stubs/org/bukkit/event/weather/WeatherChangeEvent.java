// Stand-in for the Bukkit 1.8 API: a world's weather changes.
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class WeatherChangeEvent extends Event implements Cancellable {
	private final World world;
	private final boolean storm;

	public WeatherChangeEvent(World world, boolean storm) {
		this.world = world;
		this.storm = storm;
	}

	public World getWorld() {
		return world;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
