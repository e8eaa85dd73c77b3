// Stand-in for the Bukkit 1.8 API: a launched firework.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * A class with a public constructor here, where Bukkit's Firework is an interface.
 */
public class Firework extends Entity {
	private FireworkMeta meta = new FireworkMeta();

	public Firework(Location at) {
		super(at, EntityType.FIREWORK);
	}

	public FireworkMeta getFireworkMeta() {
		return meta.clone();
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta.clone();
	}
}
