// Stand-in for the Bukkit 1.8 API: an entity with health; it is dead at 0.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public abstract class LivingEntity extends Entity {
	private double health = 20, maxHealth = 20;

	protected LivingEntity(Location at, EntityType type, UUID id) {
		super(at, type, id);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
		}
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	/**
	 * This stub has no check that max is above 0, unlike Bukkit, which throws for such a value.
	 */
	public void setMaxHealth(double max) {
		maxHealth = max;
		health = Math.min(health, max);
	}

	@Override
	public boolean isDead() {
		return health <= 0 || super.isDead();
	}
}
