// Stand-in for the Bukkit 1.8 API: a projectile of type SNOWBALL.
package org.bukkit.entity;

import org.bukkit.Location;

public class Snowball extends Projectile {
	public Snowball(Location at) {
		super(at, EntityType.SNOWBALL);
	}
}
