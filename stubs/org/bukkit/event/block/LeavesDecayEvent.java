// Stand-in for the Bukkit 1.8 API: leaves decay.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;

public class LeavesDecayEvent extends BlockEvent implements Cancellable {
	public LeavesDecayEvent(Block block) {
		super(block);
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
