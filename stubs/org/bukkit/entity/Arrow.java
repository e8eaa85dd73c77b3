// Stand-in for the Bukkit 1.8 API: a projectile of type ARROW.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Projectile {
	public Arrow(Location at) {
		super(at, EntityType.ARROW);
	}
}
