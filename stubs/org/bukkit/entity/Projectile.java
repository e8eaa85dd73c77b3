// Stand-in for the Bukkit 1.8 API: a thrown or shot entity and who shot it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public abstract class Projectile extends Entity {
	private ProjectileSource shooter;

	protected Projectile(Location at, EntityType type) {
		super(at, type);
	}

	public ProjectileSource getShooter() {
		return shooter;
	}

	public void setShooter(ProjectileSource shooter) {
		this.shooter = shooter;
	}
}
