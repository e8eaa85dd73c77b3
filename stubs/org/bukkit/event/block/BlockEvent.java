// Stand-in for the Bukkit 1.8 API: an event about a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public abstract class BlockEvent extends Event {
	private final Block block;

	public BlockEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
