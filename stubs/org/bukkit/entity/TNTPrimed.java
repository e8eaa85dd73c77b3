// Stand-in for the Bukkit 1.8 API: lit TNT; the server explodes it when its fuse runs out.
package org.bukkit.entity;

import org.bukkit.Location;

public class TNTPrimed extends Entity {
	private int fuse = 80;

	public TNTPrimed(Location at) {
		super(at, EntityType.PRIMED_TNT);
	}

	public int getFuseTicks() {
		return fuse;
	}

	public void setFuseTicks(int ticks) {
		fuse = ticks;
	}
}
