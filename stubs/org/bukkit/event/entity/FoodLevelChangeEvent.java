// Stand-in for the Bukkit 1.8 API: a human's food level changes.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;

public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {
	private int level;

	public FoodLevelChangeEvent(HumanEntity entity, int level) {
		super(entity);
		this.level = level;
	}

	@Override
	public HumanEntity getEntity() {
		return (HumanEntity) entity;
	}

	public int getFoodLevel() {
		return level;
	}

	/**
	 * Any value is stored here, unlike Bukkit, which clamps the food level to 0 through 20.
	 */
	public void setFoodLevel(int level) {
		this.level = level;
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
