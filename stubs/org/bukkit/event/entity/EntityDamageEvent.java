// Stand-in for the Bukkit 1.8 API: an entity takes damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
	private final DamageCause cause;
	private final double damage;

	public EntityDamageEvent(Entity entity, DamageCause cause, double damage) {
		super(entity);
		this.cause = cause;
		this.damage = damage;
	}

	public DamageCause getCause() {
		return cause;
	}

	public double getDamage() {
		return damage;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	public enum DamageCause {
		/**
		 * Only seven of Bukkit's damage causes exist in this stub.
		 */
		ENTITY_ATTACK, PROJECTILE, BLOCK_EXPLOSION, ENTITY_EXPLOSION, FALL, VOID, CUSTOM
	}
}
