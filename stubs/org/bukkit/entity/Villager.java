// Stand-in for the Bukkit 1.8 API: a villager (the plug-in's shop).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class Villager extends LivingEntity {
	public Villager(Location at) {
		super(at, EntityType.VILLAGER, UUID.randomUUID());
	}
}
