// Stand-in for the Bukkit 1.8 API: a projectile hit something.
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;

public class ProjectileHitEvent extends EntityEvent {
	public ProjectileHitEvent(Projectile projectile) {
		super(projectile);
	}

	@Override
	public Projectile getEntity() {
		return (Projectile) entity;
	}
}
