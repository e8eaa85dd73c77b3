// Stand-in for the Bukkit 1.8 API: a projectile of type FISHING_HOOK.
package org.bukkit.entity;

import org.bukkit.Location;

public class FishHook extends Projectile {
	public FishHook(Location at) {
		super(at, EntityType.FISHING_HOOK);
	}
}
