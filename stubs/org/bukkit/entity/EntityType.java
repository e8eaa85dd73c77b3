// Stand-in for the Bukkit 1.8 API: kinds of entity.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, VILLAGER, DROPPED_ITEM, PRIMED_TNT, FIREWORK, SNOWBALL, ARROW
}
