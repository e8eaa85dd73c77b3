// Stand-in for the Bukkit 1.8 API: an entity explodes; the blocks left in blockList() are destroyed.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityExplodeEvent extends EntityEvent implements Cancellable {
	private final Location location;
	private final List<Block> blocks;

	public EntityExplodeEvent(Entity entity, Location location, List<Block> blocks) {
		super(entity);
		this.location = location;
		this.blocks = blocks;
	}

	public Location getLocation() {
		return location;
	}

	public List<Block> blockList() {
		return blocks;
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
