// Stand-in for the Bukkit 1.8 API: something in a world with a location and an id.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class Entity {
	private final UUID id;
	private final EntityType type;
	private Location location;
	private boolean removed;

	protected Entity(Location at, EntityType type) {
		this(at, type, UUID.randomUUID());
	}

	protected Entity(Location at, EntityType type, UUID id) {
		location = at.clone();
		this.type = type;
		this.id = id;
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return id;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** Throws IllegalArgumentException for a location without a world, as a real server does. */
	public boolean teleport(Location to) {
		if (to == null || to.getWorld() == null) {
			throw new IllegalArgumentException("location.world");
		}
		location = to.clone();
		return true;
	}

	public void remove() {
		removed = true;
	}

	public boolean isDead() {
		return removed;
	}
}
